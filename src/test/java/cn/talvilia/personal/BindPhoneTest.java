package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.databinding.ActivityBindingPhoneBinding;
import cn.talvilia.personal.activity.BindingPhoneActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: bind a phone after signing in with a WeChat account the backend does not know yet. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Test
    public void aNewWeChatAccountIsBoundToThePhoneAndSignedIn() {
        ThirdPartyLoginTest.weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-new");
        Activity bind = AppDriver.follow(5000);
        assertTrue(bind instanceof BindingPhoneActivity);
        ActivityBindingPhoneBinding binding = Bindings.of(bind);
        assertEquals("请输入手机号", binding.codeInput.getHint().toString());
        binding.codeInput.setText("13900139000");
        binding.codeNumberBtn.performClick();
        assertTrue(AppDriver.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 5000));
        binding.phoneInput.setText(Backend.start().smsCodes.get("13900139000"));
        binding.bindingBtn.performClick();

        assertTrue(AppDriver.waitFor(bind::isFinishing, 5000));
        assertEquals("13900139000", AppPreferences.getInstance().getUserInfo().getMobile());
        assertEquals("wechat", AppPreferences.getInstance().getUserInfo().getOauths().get(0).getGateway());
    }
}
