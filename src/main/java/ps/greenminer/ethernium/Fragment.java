/*
 * One onboarding pager page. It is created through newInstance, which stores the page number in
 * its arguments so that it survives recreation. onCreateView shows the text for page n from
 * TEXTS[n - 1].
 */
package ps.greenminer.ethernium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One page of the onboarding pager; its text is chosen by the page number 1 to 3.
 */
public class Fragment extends androidx.fragment.app.Fragment {
    private static final String PAGE = "page";
    private static final int[] TEXTS = {R.string.page_one, R.string.page_two, R.string.page_three};

    public static Fragment newInstance(int page) {
        Fragment fragment = new Fragment();
        Bundle args = new Bundle();
        args.putInt(PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        TextView text = view.findViewById(R.id.fragmentText);
        // The page must be 1 to 3: page 1 gives page_one and page 3 gives page_three, while 0 or 4
        // throws ArrayIndexOutOfBoundsException.
        text.setText(TEXTS[requireArguments().getInt(PAGE) - 1]);
        return view;
    }
}
