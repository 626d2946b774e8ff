/*
 * Holds feedback screen state as five observables, each reachable under two field names that share
 * one object.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Feedback screen state: the chosen genre (opinion, error or help), the text and whether submit is
 * enabled. The binding reads the same observables under its own names.
 */
public class FeedbackForm {
    public final ObservableBoolean opinion = new ObservableBoolean();
    public final ObservableBoolean error = new ObservableBoolean();
    public final ObservableBoolean help = new ObservableBoolean();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableBoolean submit = new ObservableBoolean();

    /**
     * These alias the fields above rather than creating new observables; instance initializers run
     * in textual order, so they must stay below the originals or they would capture null.
     */
    public final ObservableBoolean firstOption = opinion;
    public final ObservableBoolean secondOption = error;
    public final ObservableBoolean thirdOption = help;
    public final ObservableField<String> text = content;
    public final ObservableBoolean submitEnabled = submit;
}
