package ps.greenminer.ethernium.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ps.greenminer.ethernium.Post;
import ps.greenminer.ethernium.databinding.UserElementBinding;

/**
 * Shows the Post list in order, with ranks counted from one.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    private List<Post> transactions;
    private UserElementBinding tranzactionElementBinding;

    public UserAdapter(List<Post> helpV) {
        this.transactions = helpV;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        tranzactionElementBinding = UserElementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserViewHolder(tranzactionElementBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, final int position) {
        // Bind into the holder's own views, not the last inflated ones
        UserElementBinding tranzactionElementBinding = holder.elementNewsBinding;
        // Rank is position plus one, so the first row reads 1.
        tranzactionElementBinding.num.setText("" + (position + 1));
        // Every row shows the same fixed amount; it does not come from the Post.
        tranzactionElementBinding.satoshi.setText("0,00015 ETH");
        tranzactionElementBinding.name.setText(""+transactions.get(position).getNAME());
        }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        private UserElementBinding elementNewsBinding;

        public UserViewHolder(@NonNull UserElementBinding elementNewsBinding) {
            super(elementNewsBinding.getRoot());
            this.elementNewsBinding = elementNewsBinding;
        }
    }


}
