/*
 * One share option: its icon, its display name and the Umeng SHARE_MEDIA target it stands for,
 * each null until set.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareItemViewModel {
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<SHARE_MEDIA> shareMedia = new ObservableField<>();
}
