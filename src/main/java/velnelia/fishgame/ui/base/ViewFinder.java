/*
 * Each finder has exactly one source for findViewById: an activity, a window or a view, with the
 * other two left null by the public constructors. find checks the view first, then the window,
 * then the activity. The typed getters and setters all go through find, and the setters return the
 * view they found so calls can be chained.
 */
package velnelia.fishgame.ui.base;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds views of an activity, a window or a view by id. Each lookup is made when it is asked for,
 * so a finder may be made before the content view is set.
 */
public class ViewFinder {

    private final Activity activity;
    private final View view;
    private final Window window;

    public ViewFinder(Activity activity) {
        this(activity, null, null);
    }

    public ViewFinder(View view) {
        this(null, view, null);
    }

    public ViewFinder(Window window) {
        this(null, null, window);
    }

    /**
     * Only the public constructors call this, each passing one non-null source.
     */
    private ViewFinder(Activity activity, View view, Window window) {
        this.activity = activity;
        this.view = view;
        this.window = window;
    }

    /**
     * The cast is unchecked, so a wrong type shows up as a ClassCastException where the caller
     * uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        if (view != null)
            return (T) view.findViewById(id);
        return (T) (window != null ? window.findViewById(id) : activity.findViewById(id));
    }

    public TextView textView(int id) {
        return find(id);
    }

    public ImageView imageView(int id) {
        return find(id);
    }

    public EditText editText(int id) {
        return find(id);
    }

    /**
     * The id must belong to an EditText.
     */
    public String getEditText(int id) {
        return editText(id).getText().toString();
    }

    public TextView setText(int id, CharSequence text) {
        TextView tv = textView(id);
        tv.setText(text);
        return tv;
    }

    public TextView setText(int id, int resId) {
        // The string is resolved through the found view's own context, so the finder needs no
        // Context of its own.
        return setText(id, textView(id).getContext().getText(resId));
    }

    public void setVisibility(int id, int visibility) {
        find(id).setVisibility(visibility);
    }

    public void onClick(int id, View.OnClickListener listener) {
        find(id).setOnClickListener(listener);
    }

    public void onCheck(int id, CompoundButton.OnCheckedChangeListener listener) {
        // The type argument is given explicitly because a chained call has no assignment to infer
        // CompoundButton from.
        this.<CompoundButton>find(id).setOnCheckedChangeListener(listener);
    }
}
