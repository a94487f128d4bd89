/*
 * Shows a list of Post entries as numbered rows, each with its 1-based position, a fixed amount
 * text and the entry's NAME. Each holder keeps its own binding, which onBindViewHolder writes
 * into.
 */
package ps.greenminer.ethernium.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ps.greenminer.ethernium.Post;
import ps.greenminer.ethernium.databinding.UserElementBinding;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    private List<Post> users;
    /**
     * Replaced on every inflation, so it points only at the last created row.
     */
    private UserElementBinding userElementBinding;

    public UserAdapter(List<Post> users) {
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        userElementBinding = UserElementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserViewHolder(userElementBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, final int position) {
        // Bind into the holder's own views, not the last inflated ones
        UserElementBinding userElementBinding = holder.binding;
        // The number is concatenated into a String because setText with a plain int would be read
        // as a string resource ID; the +1 makes the first row show "1".
        userElementBinding.num.setText("" + (position + 1));
        // The same literal amount is shown on every row and does not come from the Post.
        userElementBinding.satoshi.setText("0,00015 ETH");
        // Concatenating with "" shows a null name as the text "null" rather than failing.
        userElementBinding.name.setText(""+users.get(position).getNAME());
        }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        private UserElementBinding binding;

        public UserViewHolder(@NonNull UserElementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
