/*
 * Drives the Settings screen's bank-card and Alipay binding flows against the canned test server.
 * Every test starts through fromSetting, which sets a token and mobile, answers mem/set, follows
 * the Settings route and clicks one entry to reach the screen under test. openBanks first answers
 * mem/bank with CARDS, then waits until both cards render. Tests type into fields, click buttons,
 * and check the fields of the posted requests and the toasts that follow. Each server.answer is
 * registered before the click that sends its request.
 */
package com.bradetro.mle_buy.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.mine.setting.activity.SettingActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserBindAlipayActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserBindBankActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserBindBankListActivity;
import com.bradetro.mle_buy.utils.UserUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

public class BankAlipayTest extends AppTestCase {

    /**
     * Two cards with ids 7 and 8, in that order, so row 1 of the list is the card with id 8 and
     * the second bank name.
     */
    private static final String CARDS = "[{\"id\":7,\"bank\":\"工商银行\",\"card\":\"6222000011112222\"},"
            + "{\"id\":8,\"bank\":\"建设银行\",\"card\":\"6217000033334444\"}]";


    private static String shown(Activity activity) {
        // Advances the main looper by 100 ms so posted layout and adapter work lands before the
        // view tree's text is collected; text set just before may not show otherwise.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(activity.getWindow().getDecorView());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logged in with a mobile, Settings open, one of its entries clicked. */
    private <T extends Activity> T fromSetting(int entry, Class<T> type) {
        // This mobile is what both bind screens display and post, so the assertions expect
        // 13800000001 in the captcha and bind requests.
        UserUtils.setToken("t");
        UserUtils.setUserMobile("13800000001");
        // Registered before the route is followed, so a mem/set request made while Settings opens
        // finds its answer.
        server.answer("mem/set", "{\"name\":\"小明\"}");
        ARouter.getInstance().build("/mine/SettingActivity").navigation();
        SettingActivity setting = startNext(SettingActivity.class);
        click(setting.findViewById(entry));
        return startNext(type);
    }

    private UserBindBankListActivity openBanks() {
        server.answer("mem/bank", CARDS);
        UserBindBankListActivity banks = fromSetting(R.id.layout_bind_bank, UserBindBankListActivity.class);
        // Waiting first for the request, then for the rendered text, tells a request that never
        // went out apart from a slow render.
        awaitRequest("mem/bank");
        await("the cards", () -> shown(banks).contains("建设银行"));
        return banks;
    }

    /**
     * Returns null for a position with no bound holder, so callers use it only after openBanks has
     * waited for the rows.
     */
    private static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void banksListTheCards() {
        UserBindBankListActivity banks = openBanks();
        String texts = shown(banks);
        assertTrue(texts, texts.contains("绑定的银行卡") && texts.contains("工商银行") && texts.contains("6222000011112222"));
        click(row(banks, 0).itemView);
        awaitToast("详情");
    }

    @Test
    public void deleteRemovesTheCard() {
        UserBindBankListActivity banks = openBanks();
        server.answer("mem/delbank", "[]");
        click(row(banks, 1).itemView.findViewById(R.id.layout_delete));
        // Row 1 holds the second entry of CARDS, so the delete request must carry id 8.
        assertEquals("8", awaitRequest("mem/delbank").fields.get("id"));
        awaitToast("删除成功!");
        String texts = shown(banks);
        assertTrue(texts, texts.contains("工商银行") && !texts.contains("建设银行"));
    }

    @Test
    public void bindSendsTheCodeThenTheCardAndReloadsTheList() {
        UserBindBankListActivity banks = openBanks();
        click(banks.findViewById(R.id.btn_add_bank));
        UserBindBankActivity bind = startNext(UserBindBankActivity.class);
        assertTrue(shown(bind).contains("绑定银行卡\n"));
        assertEquals("13800000001", ((TextView) bind.findViewById(R.id.tv_user_mobile)).getText().toString());
        server.answer("common/captcha", "[]");
        server.answer("mem/changebank", "[]");

        click(bind.findViewById(R.id.btn_get_code));
        Map<String, String> code = awaitRequest("common/captcha").fields;
        // Asking for a code posts type bank with the mobile shown on the screen.
        assertEquals("bank/13800000001", code.get("type") + "/" + code.get("mobile"));
        awaitToast("发送成功");
        click(bind.findViewById(R.id.btn_confirm));
        // Confirming with an empty code is refused before any request.
        awaitToast("验证码不能为空!");
        type(bind, R.id.ed_mobile_code, "1234");
        type(bind, R.id.tv_bank_name, "农业银行");
        type(bind, R.id.ed_bank_branch_name, "南山支行");
        type(bind, R.id.ed_bank_code, "6228000055556666");
        click(bind.findViewById(R.id.btn_confirm));
        // Everything but the account holder's name is filled, and confirm is still refused; the
        // next line proves no mem/changebank request left.
        awaitToast("开户姓名不能为空!");
        assertNull(server.last("mem/changebank"));

        // Clears the recorded requests so the await below can only match the request from this
        // confirm.
        server.clear();
        type(bind, R.id.ed_user_name, "张三");
        click(bind.findViewById(R.id.btn_confirm));
        Map<String, String> f = awaitRequest("mem/changebank").fields;
        // Joining the six fields with slashes compares them in one assertion: bank, branch, card,
        // holder name, mobile and code, in that order.
        assertEquals("农业银行/南山支行/6228000055556666/张三/13800000001/1234", f.get("bank") + "/" + f.get("branch")
                + "/" + f.get("card") + "/" + f.get("name") + "/" + f.get("mobile") + "/" + f.get("captcha"));
        awaitToast("绑定成功!");
        assertTrue(bind.isFinishing());
        // After a successful bind the list screen asks for mem/bank again, which shows the list
        // reloads.
        awaitRequest("mem/bank");
    }

    @Test
    public void alipayBindsWithTheCode() {
        UserBindAlipayActivity alipay = fromSetting(R.id.layout_bind_alipay, UserBindAlipayActivity.class);
        assertTrue(shown(alipay).contains("绑定支付宝\n"));
        server.answer("common/captcha", "[]");
        server.answer("mem/setali", "[]");

        click(alipay.findViewById(R.id.btn_get_code));
        Map<String, String> code = awaitRequest("common/captcha").fields;
        // The Alipay screen posts type setali for its code, where the bank screen posts bank.
        assertEquals("setali/13800000001", code.get("type") + "/" + code.get("mobile"));
        awaitToast("发送成功");
        type(alipay, R.id.ed_ali_name, "张三");
        type(alipay, R.id.ed_ali_account, "zs@example.com");
        // Name and account are filled but the code is not, so the code check alone blocks the
        // request.
        click(alipay.findViewById(R.id.btn_confirm));
        awaitToast("验证码不能为空!");
        type(alipay, R.id.ed_mobile_code, "5678");
        click(alipay.findViewById(R.id.btn_confirm));
        Map<String, String> f = awaitRequest("mem/setali").fields;
        assertEquals("13800000001/5678/张三/zs@example.com", f.get("mobile") + "/" + f.get("captcha")
                + "/" + f.get("ali_name") + "/" + f.get("ali_account"));
        awaitToast("绑定成功!");
        assertTrue(alipay.isFinishing());
    }
}
