/*
 * Robolectric tests for the wallet screens opened from MainActivity's Mine tab. statement opens a
 * wallet and checks the first page it requests, the type number it sends, and that its title,
 * balance and one record appear. loadsMore and nextPage then pull further pages: a failed page is
 * asked for again and an empty page ends loading. The withdrawal tests open the balance sheet with
 * its list of withdrawal ways, or one of the two sheets of UserBaiHuiWalletActivity, and check the
 * refusal toasts and the fields each request posts. Every text check goes through shown, which
 * first advances the main looper.
 */
package com.bradetro.mle_buy.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.page.mine.wallet.activity.UserBaiHuiWalletActivity;
import com.bradetro.mle_buy.page.mine.wallet.activity.UserBalanceWalletActivity;
import com.bradetro.mle_buy.page.mine.wallet.activity.UserBonusScoreActivity;
import com.bradetro.mle_buy.page.mine.wallet.activity.UserEBuyWalletActivity;
import com.bradetro.mle_buy.page.mine.wallet.activity.UserScoreActivity;
import com.bradetro.mle_buy.page.mine.wallet.activity.UserShoppingWalletActivity;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class WalletTest extends AppTestCase {

    /**
     * Builds a one-record wallet reply: the balance, a rate string the sheets show, and a record
     * whose reason, time and signed change appear on screen as separate lines, so type + and
     * change 10 show as +10.
     */
    private static String wallet(String money, String reason, String type, String change) {
        return "{\"wallet\":{\"money\":\"" + money + "\"},\"bl\":\"1:0.9\",\"wallet_record\":[{\"money_reason\":\""
                + reason + "\",\"money_time\":\"2024-05-01\",\"money_type\":\"" + type + "\",\"money_change\":\"" + change + "\"}]}";
    }

    /** Starts MainActivity logged in, shows the Mine tab and clicks its entry that opens type. */
    private <T extends Activity> T fromMine(int id, Class<T> type) {
        // Sets a token before MainActivity starts so the Mine entries open as for a logged-in
        // user.
        UserUtils.setToken("t");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Drops activities started during MainActivity's startup so the entry click's activity is
        // the next one queued.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(id));
        return startNext(type);
    }

    private static String shown(Activity activity) {
        // Advances the main looper 100 ms so posted work runs before the screen's texts are read;
        // the callers match those texts as newline-separated lines.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(activity.getWindow().getDecorView());
    }

    /** Opens a wallet from the Mine tab and checks what it asked for and shows. */
    private <T extends Activity> T statement(int entry, Class<T> type, String walletType, String title) {
        server.answer("mem/wallet", wallet("88.50", "签到", "+", "10"));
        T screen = fromMine(entry, type);
        // The first load asks for page 1 with the wallet's own type number.
        StubServer.Request request = awaitRequest("mem/wallet");
        assertEquals(walletType, request.fields.get("type"));
        assertEquals("1", request.fields.get("page"));
        // Waits until the record's reason, time and signed change appear together and in that
        // order.
        await("the statement", () -> shown(screen).contains("签到\n2024-05-01\n+10\n"));
        String texts = shown(screen);
        // Passes the joined texts as the failure message, so a mismatch shows what was on screen.
        assertTrue(texts, texts.contains(title + "\n") && texts.contains("88.50\n"));
        return screen;
    }

    /**
     * Pulls up for more: page 2 appends its record, a failed page 3 is asked for again, and an
     * empty page ends the statement.
     */
    private void loadsMore(Activity screen) {
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        server.answer("mem/wallet", wallet("88.50", "分红", "+", "3"));
        // Page 2's record is appended after page 1's rather than replacing it.
        nextPage(refresh, "2");
        await("page 2", () -> shown(screen).contains("签到\n2024-05-01\n+10\n分红\n2024-05-01\n+3\n"));
        // A failed page 3 toasts its message, and the next pull asks for page 3 again, so a
        // failure does not advance the page count.
        server.answer("mem/wallet", "FAIL", "加载失败", "null");
        nextPage(refresh, "3");
        awaitToast("加载失败");
        server.answer("mem/wallet", "{\"wallet\":{\"money\":\"88.50\"},\"wallet_record\":[]}");
        nextPage(refresh, "3");
        // Lets the load-more animation finish; autoLoadMore then returns false because the empty
        // page ended loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("an empty page ends the statement", refresh.autoLoadMore());
    }

    private void nextPage(SmartRefreshLayout refresh, String page) {
        // Clears recorded requests so the awaited request is the one this pull sends.
        server.clear();
        // the last load-more's animation runs on the looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("load-more is on", refresh.autoLoadMore());
        assertEquals(page, awaitRequest("mem/wallet").fields.get("page"));
    }

    @Test
    public void balanceShowsFiguresAndRefreshReplacesTheStatement() {
        // The balance wallet sends type 1.
        UserBalanceWalletActivity balance = statement(R.id.layout_balance, UserBalanceWalletActivity.class, "1", "我的余额");
        server.clear();
        server.answer("mem/wallet", wallet("80.50", "提现", "-", "8"));
        ((SmartRefreshLayout) balance.findViewById(R.id.refresh_layout)).autoRefresh();
        assertEquals("1", awaitRequest("mem/wallet").fields.get("page"));
        await("the new statement", () -> shown(balance).contains("提现\n2024-05-01\n-8\n"));
        String texts = shown(balance);
        assertTrue(texts, texts.contains("80.50\n") && !texts.contains("签到"));
        // After the refresh, load-more asks for page 2 again, showing the refresh reset the page
        // count.
        server.answer("mem/wallet", wallet("80.50", "签到", "+", "10"));
        nextPage(((SmartRefreshLayout) balance.findViewById(R.id.refresh_layout)), "2");
    }

    @Test
    public void jinStatementLoadsMorePages() {
        UserBaiHuiWalletActivity jin = statement(R.id.layout_baihui_money, UserBaiHuiWalletActivity.class, "7", "百惠金明细");
        server.clear();
        server.answer("mem/wallet", wallet("88.50", "分红", "+", "3"));
        ((SmartRefreshLayout) jin.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertEquals("2", awaitRequest("mem/wallet").fields.get("page"));
        await("page 2", () -> shown(jin).contains("签到\n2024-05-01\n+10\n分红\n2024-05-01\n+3\n"));
    }

    @Test
    public void scoreShowsFiguresAndLoadsMorePages() {
        // The wallets below differ only in Mine entry, activity, type number and title: score 5,
        // shopping money 2, e-buy wallet 6, bonus score 4.
        loadsMore(statement(R.id.layout_my_score, UserScoreActivity.class, "5", "我的积分"));
    }

    @Test
    public void shoppingMoneyShowsFiguresAndLoadsMorePages() {
        loadsMore(statement(R.id.layout_shopping_money, UserShoppingWalletActivity.class, "2", "购物金"));
    }

    @Test
    public void eBuyWalletShowsFiguresAndLoadsMorePages() {
        loadsMore(statement(R.id.layout_e_buy_wallet, UserEBuyWalletActivity.class, "6", "易购钱包"));
    }

    @Test
    public void bonusScoreShowsFiguresAndLoadsMorePages() {
        loadsMore(statement(R.id.layout_bonus_score, UserBonusScoreActivity.class, "4", "分红积分"));
    }

    // withdrawals

    private static final String WAYS = "[{\"id\":\"ali\"},{\"id\":\"3\",\"bank\":\"工商银行\"}]";

    /** Opens the balance wallet from Mine's 提现 button and its withdraw sheet with the given ways. */
    private View balanceSheet(String ways) {
        // The withdraw click fetches the ways, and the balance screen's first load needs a wallet
        // reply.
        server.answer("mem/wallet", wallet("88.50", "签到", "+", "10"));
        server.answer("mem/withdrawaltype", ways);
        // The Mine tab's withdraw button opens the same balance activity as its balance entry.
        UserBalanceWalletActivity balance = fromMine(R.id.btn_with_draw, UserBalanceWalletActivity.class);
        await("the balance", () -> shown(balance).contains("88.50"));
        click(balance.findViewById(R.id.btn_with_draw));
        // The sheet is shown only after the ways reply arrives.
        awaitRequest("mem/withdrawaltype");
        await("the sheet", () -> latestDialog() != null && latestDialog().isShowing());
        // Returns the sheet's decor view so lookups search the dialog, not the activity.
        return latestDialog().getWindow().getDecorView();
    }

    private static View way(View sheet, int position) {
        RecyclerView ways = sheet.findViewById(R.id.rv_data);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a row on screen.
        return ways.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm(View sheet, String amount) {
        ((EditText) sheet.findViewById(R.id.ed_with_draw_num)).setText(amount);
        click(sheet.findViewById(R.id.btn_confirm));
    }

    @Test
    public void balanceWithdrawsToTheChosenBankCard() {
        View sheet = balanceSheet(WAYS);
        // Each way is labelled by its kind, and a bank way adds its bank name in parentheses.
        assertTrue(texts(sheet), texts(sheet).contains("支付宝\n银行卡（工商银行）\n"));

        click(way(sheet, 1));
        ImageView ali = way(sheet, 0).findViewById(R.id.img_select);
        ImageView bank = way(sheet, 1).findViewById(R.id.img_select);
        assertTrue(bank.isSelected());
        assertFalse(ali.isSelected());
        // Selection also changes the drawable state, so the two icons show different images.
        assertNotEquals(ali.getDrawable().getCurrent().getConstantState(), bank.getDrawable().getCurrent().getConstantState());

        server.clear();
        // A successful withdrawal reloads the wallet, so a new statement is stubbed alongside the
        // withdrawal reply.
        server.answer("mem/withdrawal", "[]");
        server.answer("mem/wallet", wallet("0.00", "提现", "-", "88.50"));
        Dialog dialog = latestDialog();
        confirm(sheet, "88.50");
        StubServer.Request request = awaitRequest("mem/withdrawal");
        assertEquals("88.50", request.fields.get("money"));
        // A bank way posts type bank and its id as bank_id, here 3 from WAYS.
        assertEquals("bank", request.fields.get("type"));
        assertEquals("3", request.fields.get("bank_id"));
        // The sheet closes on success.
        assertFalse(dialog.isShowing());
        awaitRequest("mem/wallet");
        // the Mine tab reloads its figures on the flush event
        awaitRequest("mem/index");
    }

    @Test
    public void alipayPostsItsTypeWithoutABankId() {
        View sheet = balanceSheet(WAYS);
        click(way(sheet, 0));
        server.answer("mem/withdrawal", "[]");
        confirm(sheet, "5");
        StubServer.Request request = awaitRequest("mem/withdrawal");
        assertEquals("5", request.fields.get("money"));
        assertEquals("ali", request.fields.get("type"));
        // Alipay posts its id, ali, as the type and sends no bank_id at all.
        assertFalse(request.fields.containsKey("bank_id"));
    }

    @Test
    public void balanceWithdrawChecksAmountAndWay() {
        View sheet = balanceSheet(WAYS);
        // One space counts as empty and 0.00 is refused as zero; only a valid amount reaches the
        // check for a chosen way.
        confirm(sheet, " ");
        awaitToast("提现金额不能为空!");
        confirm(sheet, "0.00");
        awaitToast("提现金额不能为0!");
        confirm(sheet, "5");
        awaitToast("请选择提现方式!");
        assertNull(server.last("mem/withdrawal"));
        // The sheet stays open after each refusal.
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void noWithdrawWaysOpensNoSheet() {
        server.answer("mem/wallet", wallet("88.50", "签到", "+", "10"));
        // An empty list of ways toasts instead of opening the sheet.
        server.answer("mem/withdrawaltype", "[]");
        UserBalanceWalletActivity balance = fromMine(R.id.layout_balance, UserBalanceWalletActivity.class);
        await("the balance", () -> shown(balance).contains("88.50"));
        click(balance.findViewById(R.id.btn_with_draw));
        awaitToast("暂无提现方式!");
        assertNull(latestDialog());
    }

    /** Opens the 百惠金 wallet and one of its sheets (rate and amount shown, empty and zero refused), then sends 50. */
    private void jinSheet(int button) {
        // The balance of 200 is what the sheet shows as the available amount.
        server.answer("mem/wallet", wallet("200", "签到", "+", "10"));
        UserBaiHuiWalletActivity jin = fromMine(R.id.layout_baihui_money, UserBaiHuiWalletActivity.class);
        await("the wallet", () -> shown(jin).contains("200\n"));
        click(jin.findViewById(button));
        View sheet = latestDialog().getWindow().getDecorView();
        assertEquals("200", ((TextView) sheet.findViewById(R.id.tv_with_draw_num)).getText().toString());
        // The rate shown is the reply's bl value.
        assertEquals("1:0.9", ((TextView) sheet.findViewById(R.id.tv_trans_rate)).getText().toString());
        confirm(sheet, "");
        awaitToast("提现金额不能为空!");
        confirm(sheet, "0");
        awaitToast("提现金额不能为0!");
        // Neither refusal posted a request.
        assertNull(server.last("mem/jinwithdrawal"));

        server.clear();
        server.answer("mem/jinwithdrawal", "[]");
        server.answer("mem/wallet", wallet("150", "提现", "-", "50"));
        // Sending 50 posts the request, reloads the wallet, which now reports 150, closes the
        // sheet and makes the Mine tab reload its figures.
        confirm(sheet, "50");
        await("the new figures", () -> shown(jin).contains("150\n"));
        assertFalse(latestDialog().isShowing());
        awaitRequest("mem/index");
    }

    @Test
    public void jinWithdraws() {
        jinSheet(R.id.btn_with_draw);
        StubServer.Request request = server.last("mem/jinwithdrawal");
        assertEquals("50", request.fields.get("money"));
        // The withdraw button posts type 1.
        assertEquals("1", request.fields.get("type"));
    }

    @Test
    public void jinTransfersToTheEBuyWallet() {
        jinSheet(R.id.btn_trans_to_ebuy_wallet);
        StubServer.Request request = server.last("mem/jinwithdrawal");
        assertEquals("50", request.fields.get("money"));
        // The transfer button posts type 2 to the same endpoint.
        assertEquals("2", request.fields.get("type"));
    }
}
