package cn.talvilia.personal.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;
import android.graphics.drawable.Drawable;

/**
 * One group application row: group name, service provider, status and the group's icon, with
 * the status code and the time of its last step for the pending and rejected screens.
 */
public class GroupUserItem {
    public final ObservableField<String> id = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> detail = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableInt textColor = new ObservableInt();
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<String> iconUrl = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean();
    public final ObservableField<String> rejectDescription = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableLong time = new ObservableLong();
}
