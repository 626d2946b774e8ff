/*
 * Holds one message row as bindable fields that views observe, so setting a value updates every
 * view bound to it.
 */
package cn.talvilia.personal.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import java.io.Serializable;

/**
 * One message-centre row; passed whole to the detail screen, so it is Serializable.
 */
public class MessageEntity implements Serializable {
    public final ObservableField<String> id = new ObservableField<>();
    public final ObservableInt type = new ObservableInt();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> summary = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    /**
     * unread and status are separate fields, and nothing in this class keeps them in step.
     */
    public final ObservableBoolean unread = new ObservableBoolean();
    public final ObservableField<String> time = new ObservableField<>();
    /**
     * An alias, not a copy: date and time are one object, so setting either changes both, and Java
     * serialization keeps them one object on the way to the detail screen.
     */
    public final ObservableField<String> date = time;
    public final ObservableInt iconRes = new ObservableInt();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean();
    public final ObservableBoolean checked = new ObservableBoolean();
}
