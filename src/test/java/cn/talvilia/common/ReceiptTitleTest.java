/*
 * Checks the invoice title screens, opened by route: the title list, creating a paper title for a
 * private person, viewing and editing an electronic company title, and how the form's company and
 * private parts follow the chosen type. input finds a shown text field by part of its hint, and
 * type fills it and settles so the submit button can update. The results are checked in the
 * backend's "receipt_titles" data.
 */
package cn.talvilia.common;

import static cn.talvilia.common.RequestReceiptTest.clickRow;
import static cn.talvilia.common.RequestReceiptTest.openRoute;
import static cn.talvilia.common.RequestReceiptTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.Backend;
import cn.talvilia.AppDriver;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: manage invoice titles: list, create one, see one and edit it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTitleTest {

    /** The shown input whose hint contains the given text. */
    static EditText input(View view, String hint) {
        // String.valueOf turns a null hint into the text "null", so a field without a hint is
        // skipped rather than causing an exception.
        if (view instanceof EditText && view.isShown() && String.valueOf(((EditText) view).getHint()).contains(hint)) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity activity, String hint, String text) {
        input(activity.getWindow().getDecorView(), hint).setText(text);
        // The 100 ms settle lets the form re-check its fields before the submit button is read.
        AppDriver.settle(100);
    }

    @Test
    public void createsAPaperTitleAndEditsAnElectronicOne() {
        AppDriver.login();
        Activity list = openRoute("/personal/receiptTitleListActivity");
        assertTrue(shows(list, "深圳市星途科技有限公司"));
        AppDriver.view(list, "receipt_add").performClick();

        Activity create = AppDriver.follow(3000);
        // A paper title for a private person needs name, receiver, phone and address; the address
        // is typed last to show that submit stays disabled until then.
        AppDriver.view(create, "paper_receipt").performClick();
        AppDriver.view(create, "private_type_radio").performClick();
        type(create, "发票抬头", "王芳");
        type(create, "收件人姓名", "王芳");
        type(create, "收件人手机号", "13900139000");
        View submit = AppDriver.text(create.getWindow().getDecorView(), "提交");
        assertFalse(submit.isEnabled());
        type(create, "收件地址", "广州市天河区体育西路1号");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(AppDriver.waitFor(create::isFinishing, 5000));
        JSONArray titles = Backend.start().data.getJSONArray("receipt_titles");
        // The new title is the last element. Paper plus private must be saved as "vat_general" and
        // "individual" with the delivery fields typed.
        JSONObject made = titles.getJSONObject(titles.size() - 1);
        assertEquals("王芳", made.getString("title"));
        assertEquals("vat_general", made.getString("receiptType"));
        assertEquals("individual", made.getString("taxpayerType"));
        assertEquals("王芳", made.getJSONObject("deliveryInfo").getString("receiverName"));
        assertEquals("13900139000", made.getJSONObject("deliveryInfo").getString("receiverPhone"));
        assertEquals("广州市天河区体育西路1号", made.getJSONObject("deliveryInfo").getString("receiverAddress"));

        // The list activity is still alive behind the finished form, so its existing company title
        // can be opened.
        clickRow(list, "深圳市星途科技有限公司");
        Activity detail = AppDriver.follow(3000);
        assertTrue(shows(detail, "91440300MA5F000001"));
        assertTrue(shows(detail, "finance@xingtu.example"));
        AppDriver.view(detail, "receipt_edit").performClick();
        Activity edit = AppDriver.follow(3000);
        // The edit form is prefilled from the title, so save is enabled before anything is typed.
        assertEquals("深圳市星途科技有限公司", input(edit.getWindow().getDecorView(), "发票抬头").getText().toString());
        View save = AppDriver.text(edit.getWindow().getDecorView(), "提交");
        assertTrue(save.isEnabled());
        // An email without the right form disables save, and a valid one enables it again.
        type(edit, "电子邮箱", "not-an-email");
        assertFalse(save.isEnabled());
        type(edit, "电子邮箱", "tax@xingtu.example");
        save.performClick();
        assertTrue(AppDriver.waitFor(edit::isFinishing, 5000));
        // Element 0 is the title that was edited: its email changes and its taxpayer number is
        // kept.
        JSONObject edited = titles.getJSONObject(0);
        assertEquals("tax@xingtu.example", edited.getJSONObject("deliveryInfo").getString("receiverEmail"));
        assertEquals("91440300MA5F000001", edited.getString("taxpayerNumber"));
    }

    @Test
    public void theCompanyAndPrivatePartsFollowTheTitleType() {
        AppDriver.login();
        Activity list = openRoute("/personal/receiptTitleListActivity");
        AppDriver.view(list, "receipt_add").performClick();
        Activity create = AppDriver.follow(3000);
        View root = create.getWindow().getDecorView();
        // With electronic and private chosen, the company name label is gone and the personal name
        // label shows. With paper and company chosen, they swap.
        AppDriver.view(create, "electronic_receipt").performClick();
        AppDriver.view(create, "private_type_radio").performClick();
        AppDriver.settle(100);
        assertNull(AppDriver.text(root, "企业名称"));
        assertNotNull(AppDriver.text(root, "个人姓名"));
        AppDriver.view(create, "paper_receipt").performClick();
        AppDriver.view(create, "company_type_radio").performClick();
        AppDriver.settle(100);
        assertNotNull(AppDriver.text(root, "企业名称"));
        assertNull(AppDriver.text(root, "个人姓名"));
    }
}
