package cn.talvilia.personal.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Bound Weibo and WeChat accounts on the security screen, under the names the screen uses.
 */
public class SecurityModel extends UserInfo {
    public final ObservableField<String> weiboNickname = title;
    public final ObservableBoolean weiboEnabled = secondState;
    public final ObservableField<String> wechatNickname = secondTitle;
    public final ObservableBoolean wechatEnabled = firstState;
}
