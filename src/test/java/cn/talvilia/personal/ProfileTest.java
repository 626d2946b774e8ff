/*
 * Covers the profile editor reached through the router from the personal centre. Each test starts
 * from openProfile, which logs in, captures the router's intent, builds the profile screen from
 * it, and checks the seeded name, masked phone and gender. Each editor screen is followed from a
 * tap on its row and fills its form. backTo then waits for the editor to finish with the success
 * toast and reloads the profile. The avatar tests answer the gallery or camera, then run uCrop
 * through cropAndUpload, which checks that the uploaded image is square and that the stored icon
 * URL points at the new avatar. The phone test checks that only the code sent to the new number is
 * accepted.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.R;
import cn.talvilia.luckypower.databinding.ActivityUpdateGenderBinding;
import cn.talvilia.luckypower.databinding.EditNickNameBinding;
import cn.talvilia.luckypower.databinding.UpdatePhoneBinding;
import cn.talvilia.luckypower.databinding.UpdateUserImageBinding;
import cn.talvilia.luckypower.databinding.UserInfoBinding;
import cn.talvilia.personal.activity.UpdateUserImageActivity;
import cn.talvilia.personal.activity.UserInfoActivity;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: see and edit the profile (nickname, gender, avatar, phone), from the personal centre's header. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static ActivityController<UserInfoActivity> openProfile() {
        AppDriver.login();
        ARouterManager.navigateWithLogin(RuntimeEnvironment.getApplication(), "PersonalCenterFragment", "/personal/userInfoActivity", null);
        // navigateWithLogin only starts an intent, so the test takes it with nextStarted and
        // builds the profile screen from it. This keeps the router's extras in play.
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class, AppDriver.nextStarted()).setup();
        assertTrue(AppDriver.waitFor(() -> shows(info, "车主小李"), 5000));
        // The phone shows masked, with the middle four digits hidden.
        assertTrue(shows(info, "138****8000"));
        assertTrue(shows(info, "男"));
        return info;
    }

    private static boolean shows(ActivityController<UserInfoActivity> info, String text) {
        return AppDriver.text(info.get().getWindow().getDecorView(), text) != null;
    }

    private static void backTo(ActivityController<UserInfoActivity> info, Activity editor) {
        assertTrue(AppDriver.waitFor(editor::isFinishing, 5000));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the profile makes it reload, so the edited value appears. Without
        // this, shows() would keep seeing the old text.
        info.pause().resume();
    }

    // uCrop sizes and crops the picture with Bitmap and Matrix, which only the native graphics compute
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editsNicknameGenderAndAvatar() throws Exception {
        ActivityController<UserInfoActivity> info = openProfile();
        UserInfoBinding shown = Bindings.of(info.get());

        AppDriver.tap(shown.nickNameLayout);
        Activity nickname = AppDriver.follow(3000);
        EditNickNameBinding nick = Bindings.of(nickname);
        // The delete icon clears the field, and settle(100) lets that apply before the empty text
        // is checked.
        AppDriver.tap(nick.deleteIcon);
        AppDriver.settle(100);
        assertEquals("", nick.nickNameEdit.getText().toString());
        // Characters are appended one at a time, as typing would send them. The space typed in the
        // middle is missing from the result checked below, so the field drops spaces as they
        // arrive.
        for (char typed : "小李 开电车".toCharArray()) {
            nick.nickNameEdit.append(String.valueOf(typed));
        }
        assertEquals("小李开电车", nick.nickNameEdit.getText().toString());
        nick.updateNickNameButton.performClick();
        backTo(info, nickname);
        assertTrue(AppDriver.waitFor(() -> shows(info, "小李开电车"), 5000));

        AppDriver.tap(shown.genderLayout);
        Activity gender = AppDriver.follow(3000);
        ActivityUpdateGenderBinding genders = Bindings.of(gender);
        // Choosing the female radio and submitting should change the shown gender from 男 to 女,
        // which is polled after the reload.
        genders.femaleTypeRadio.performClick();
        genders.updateGenderButton.performClick();
        backTo(info, gender);
        assertTrue(AppDriver.waitFor(() -> shows(info, "女"), 5000));

        AppDriver.tap(shown.userImage);
        Activity avatar = AppDriver.follow(3000);
        UpdateUserImageBinding image = Bindings.of(avatar);
        assertTrue(AppDriver.waitFor(() -> image.userImage.getDrawable() != null, 3000)); // the user has no picture: the placeholder
        image.submitBtn.performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        // Storage permissions are granted before the pick button is tapped, so this tap goes
        // straight to starting the gallery for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        source.findViewById(R.id.pick_photo_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(avatar).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the gallery hands back a 200 x 100 picture
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 200 x 100 picture is not square. The square check in cropAndUpload can only pass if
        // the crop really ran.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(avatar).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        cropAndUpload(info, avatar, image);
    }

    /** uCrop's screen loads the picture, crops it on its crop button and hands the result back; it is uploaded square. */
    private static void cropAndUpload(ActivityController<UserInfoActivity> info, Activity avatar, UpdateUserImageBinding image) throws Exception {
        // The avatar screen starts uCrop for a result once it has the picture. The test builds
        // UCropActivity from that intent itself and later returns its result under the same
        // intent.
        ShadowActivity.IntentForResult crop = shadowOf(avatar).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        UCropView cropView = cropper.findViewById(com.yalantis.ucrop.R.id.ucrop);
        // The crop view decodes the picture in the background. Triggering crop before its bitmap
        // exists would have nothing to cut, so the test polls first.
        assertTrue(AppDriver.waitFor(() -> cropView.getCropImageView().getViewBitmap() != null, 5000));
        cropper.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        assertTrue(AppDriver.waitFor(cropper::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(avatar).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The submit button reads 确定 only after a cropped image has come back. The second click on
        // it is what uploads.
        assertTrue(AppDriver.waitFor(() -> "确定".equals(image.submitBtn.getText().toString()), 3000));
        image.submitBtn.performClick();
        backTo(info, avatar);
        // The backend keeps the upload as base64 under the user id u1. Decoding it and comparing
        // width to height proves that the 200 x 100 source was cropped square.
        String uploaded = Backend.start().data.getJSONObject("avatars").getString("u1");
        BufferedImage square = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(uploaded)));
        assertEquals(square.getWidth(), square.getHeight());
        // The stored user info must take the new icon URL, so later screens show the uploaded
        // avatar.
        assertTrue(AppDriver.waitFor(() -> AppPreferences.getInstance().getUserInfo().getIconUrl().contains("/avatars/u1"), 5000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoFromTheCameraIsCroppedAndUploaded() throws Exception {
        ActivityController<UserInfoActivity> info = openProfile();
        AppDriver.tap(Bindings.<UserInfoBinding>of(info.get()).userImage);
        Activity avatar = AppDriver.follow(3000);
        UpdateUserImageBinding image = Bindings.of(avatar);
        image.submitBtn.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo_btn).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(avatar).getNextStartedActivityForResult();
        // The screen asks the camera to write to the Uri in EXTRA_OUTPUT. The test writes the
        // photo there, as a camera app would.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera writes a 200 x 100 photo where it is told to
        try (OutputStream out = avatar.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        // The result data is null because the photo is already at the output Uri. The screen has
        // to crop from that Uri rather than from the result intent.
        shadowOf(avatar).receiveResult(camera.intent, Activity.RESULT_OK, null);
        cropAndUpload(info, avatar, image);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureThatComesBackToARebuiltScreenIsStillCroppedAndUploaded() throws Exception {
        ActivityController<UserInfoActivity> info = openProfile();
        AppDriver.tap(Bindings.<UserInfoBinding>of(info.get()).userImage);
        // A one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.nextStarted()) != null, 3000));
        // The avatar screen is built from a controller rather than followed, so it can be
        // recreated below.
        ActivityController<UpdateUserImageActivity> screen = Robolectric.buildActivity(UpdateUserImageActivity.class, next[0]).setup();
        Bindings.<UpdateUserImageBinding>of(screen.get()).submitBtn.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_photo_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen.get()).getNextStartedActivityForResult();
        // while the gallery is open the system rebuilds the screen behind it
        screen.recreate();
        Activity avatar = screen.get();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(avatar).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Bindings are taken again from the new instance, because the old binding points at views
        // of the destroyed screen.
        cropAndUpload(info, avatar, Bindings.of(avatar));
    }

    @Test
    public void aNewPhoneNeedsTheCodeSentToIt() {
        ActivityController<UserInfoActivity> info = openProfile();
        AppDriver.tap(Bindings.<UserInfoBinding>of(info.get()).phoneLayout);
        Activity phone = AppDriver.follow(3000);
        UpdatePhoneBinding form = Bindings.of(phone);
        // The number field is found by its hint text.
        Bindings.field(phone.getWindow().getDecorView(), "请输入手机号").setText("13700137000");
        form.codeNumberBtn.performClick();
        assertTrue(AppDriver.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The backend records each code sent, keyed by phone number, so the test reads the real
        // code for the new number.
        String code = Backend.start().smsCodes.get("13700137000");
        // Choosing whichever of two fixed codes differs from the real one guarantees a wrong code,
        // so the error path always runs.
        Bindings.field(phone.getWindow().getDecorView(), "请输入验证码").setText(code.equals("000000") ? "111111" : "000000");
        form.updatePhoneBtn.performClick();
        assertTrue(AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A wrong code leaves the phone screen open, so the user can try again.
        assertFalse(phone.isFinishing());

        Bindings.field(phone.getWindow().getDecorView(), "请输入验证码").setText(code);
        form.updatePhoneBtn.performClick();
        backTo(info, phone);
        // After the reload, the new number shows masked in the same way as the old one.
        assertTrue(AppDriver.waitFor(() -> shows(info, "137****7000"), 5000));
    }
}
