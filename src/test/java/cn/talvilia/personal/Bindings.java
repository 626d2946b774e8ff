/*
 * Looks up views for the tests, either through the data binding attached to a screen's root layout
 * or by walking the view tree for an input that shows a given hint.
 */
package cn.talvilia.personal;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/** Finds a screen's views: by its data binding, whose fields name them as the code does, or by hint. */
final class Bindings {

    private Bindings() {
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T of(Activity activity) {
        // The layout set as content view is the single child of android.R.id.content; the
        // unchecked cast lets the caller choose the binding type, as in Bindings.<LoginBinding>of.
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The input field showing the given hint, as a person finds it. */
    static EditText field(View root, String hint) {
        // String.valueOf turns a missing hint into "null", so a field without a hint is compared
        // safely instead of throwing.
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) {
            return (EditText) root;
        }
        // Search is depth first in child order, so the first matching field in layout order wins;
        // a view that is not a ViewGroup ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = field(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
