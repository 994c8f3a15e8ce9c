/*
 * Tests the receiving-address screens end to end against answers set on the StubServer: picking an
 * address for a cart order, moving the default mark, deleting, and adding or editing through the
 * form. Each test sets answers for the paths it needs before opening a screen, reaches the list
 * through the screens a user would pass, then asserts on the fields the screens posted and the
 * texts they show. The row helpers idle the looper first, because the RecyclerView binds its rows
 * only when main-looper work runs.
 */
package com.bradetro.mle_buy.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.index.activity.CartConfirmOrderActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.SettingActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserAddReceiveAddressActivity;
import com.bradetro.mle_buy.page.mine.setting.activity.UserReceiveAddressActivity;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class AddressTest extends AppTestCase {

    /**
     * Two rows in list order: id 1 is the default (is_default 1) and id 2 is not, so position 1
     * stands for id 2 throughout.
     */
    private static final String TWO = "[{\"id\":1,\"name\":\"张三\",\"mobile\":\"13800000001\",\"address\":\"广东省深圳市\",\"area\":\"科技园1号\",\"is_default\":1},"
            + "{\"id\":2,\"name\":\"李四\",\"mobile\":\"13800000002\",\"address\":\"浙江省杭州市\",\"area\":\"西湖路2号\",\"is_default\":0}]";


    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static RecyclerView.ViewHolder row(Activity activity, int rv, int position) {
        // Lets a pending layout bind the rows first; findViewHolderForAdapterPosition gives null
        // for a position not yet laid out.
        idle();
        RecyclerView list = activity.findViewById(rv);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static int icon(Activity activity, int position) {
        ImageView img = row(activity, R.id.rv_list, position).itemView.findViewById(R.id.img_select);
        // The shadow reports which resource the drawable was created from, so the assertions can
        // compare mipmap ids.
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    /** Settings' layout_receive_address_manage, as a user reaches the list. */
    private UserReceiveAddressActivity openList() {
        // Any non-empty token counts as logged in for UserUtils.isLogin().
        UserUtils.setToken("t");
        server.answer("mem/set", "{\"name\":\"小明\"}");
        ARouter.getInstance().build("/mine/SettingActivity").navigation();
        SettingActivity setting = startNext(SettingActivity.class);
        click(setting.findViewById(R.id.layout_receive_address_manage));
        UserReceiveAddressActivity list = startNext(UserReceiveAddressActivity.class);
        awaitRequest("address/index");
        await("the rows", () -> shown(list).contains("李四"));
        return list;
    }

    @Test
    public void pickedAddressReturnsToTheCartOrder() {
        UserUtils.setToken("t");
        server.answer("cart/account", "{\"total_not_use_score_price\":\"10\"}");
        server.answer("address/index", TWO);
        ARouter.getInstance().build("/index/CartConfirmOrderActivity").withString("id", "3,4").navigation();
        CartConfirmOrderActivity order = startNext(CartConfirmOrderActivity.class);
        awaitRequest("cart/account");
        click(order.findViewById(R.id.layout_add_receiver_address));
        UserReceiveAddressActivity list = startNext(UserReceiveAddressActivity.class);
        await("the rows", () -> shown(list).contains("李四"));
        String texts = shown(list);
        // The row joins address and area with no separator, so 广东省深圳市 and 科技园1号 show as one line.
        assertTrue(texts, texts.contains("收货信息") && texts.contains("张三\n13800000001\n广东省深圳市科技园1号"));

        // Clears the recorded requests so that the cart/account awaited below can only come from
        // the reload after the pick.
        server.clear();
        // Tapping row 1 (id 2) in picking mode closes the list, fills the order's receiver and
        // reloads the order with add_id 2.
        click(row(list, R.id.rv_list, 1).itemView);
        assertTrue(list.isFinishing());
        TextView name = order.findViewById(R.id.tv_receiver_name);
        assertEquals("李四", name.getText().toString());
        await("the order reload", () -> server.last("cart/account") != null
                && "2".equals(server.last("cart/account").fields.get("add_id")));
    }

    @Test
    public void defaultMarkMovesToTheTappedRow() {
        server.answer("address/index", TWO);
        server.answer("address/setdefault", "[]");
        UserReceiveAddressActivity list = openList();
        assertEquals(R.mipmap.icon_select_selected_green, icon(list, 0));
        assertEquals(R.mipmap.icon_select_normal, icon(list, 1));

        // Tapping a row's select icon posts setdefault with that row's id; unlike a pick made from
        // an order, the list stays open.
        click(row(list, R.id.rv_list, 1).itemView.findViewById(R.id.img_select));
        assertEquals("2", awaitRequest("address/setdefault").fields.get("id"));
        await("the mark", () -> icon(list, 1) == R.mipmap.icon_select_selected_green);
        assertEquals(R.mipmap.icon_select_normal, icon(list, 0));
        assertFalse(list.isFinishing());
    }

    @Test
    public void deletePostsItsIdAndReloads() {
        server.answer("address/index", TWO);
        server.answer("address/del", "[]");
        UserReceiveAddressActivity list = openList();
        // Cleared first so that the address/index awaited after the delete is the reload, whose
        // new answer holds only id 1.
        server.clear();
        server.answer("address/index", "[{\"id\":1,\"name\":\"张三\",\"mobile\":\"13800000001\",\"address\":\"广东省深圳市\",\"area\":\"科技园1号\"}]");
        click(row(list, R.id.rv_list, 1).itemView.findViewById(R.id.btn_delete));
        assertEquals("2", awaitRequest("address/del").fields.get("id"));
        awaitToast("删除成功");
        awaitRequest("address/index");
        await("one row", () -> !shown(list).contains("李四"));
        assertTrue(shown(list).contains("张三"));
    }

    /** Fills the form's area through the in-screen province, city and district list. */
    private static void pickArea(UserAddReceiveAddressActivity form, StubServer server) {
        // region/gettown is answered twice: first with the city under province 11, then with the
        // district before the city row is tapped.
        server.answer("region/getprovince", "[{\"id\":11,\"name\":\"广东省\"}]");
        server.answer("region/gettown", "[{\"id\":22,\"name\":\"深圳市\"}]");
        click(form.findViewById(R.id.layout_area));
        await("provinces", () -> shown(form).contains("广东省"));
        click(row(form, R.id.rv_area, 0).itemView);
        await("cities", () -> shown(form).contains("深圳市"));
        server.answer("region/gettown", "[{\"id\":33,\"name\":\"南山区\"}]");
        click(row(form, R.id.rv_area, 0).itemView);
        await("districts", () -> shown(form).contains("南山区"));
        // The third tap, on the district, ends picking and writes 广东省-深圳市-南山区 into tv_area.
        click(row(form, R.id.rv_area, 0).itemView);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addChecksTheFormThenPostsANewAddress() {
        server.answer("address/index", TWO);
        UserReceiveAddressActivity list = openList();
        click(list.findViewById(R.id.btn_add_address));
        UserAddReceiveAddressActivity form = startNext(UserAddReceiveAddressActivity.class);
        assertTrue(shown(form).contains("添加收货地址"));
        server.clear();
        server.answer("address/change", "[]");
        server.answer("address/index", TWO);

        // Each save with a gap shows one toast, in the order the form checks them: name, mobile,
        // area, details.
        click(form.findViewById(R.id.btn_save));
        awaitToast("收货人不能为空!");
        type(form, R.id.ed_receiver_name, "王五");
        // Seven digits, too short for an 11-digit mobile, brings the format toast.
        type(form, R.id.ed_receiver_mobile, "1380000");
        click(form.findViewById(R.id.btn_save));
        awaitToast("手机号码格式不正确！");
        type(form, R.id.ed_receiver_mobile, "13800000003");
        click(form.findViewById(R.id.btn_save));
        awaitToast("请选择所在地区!");
        pickArea(form, server);
        assertEquals("广东省-深圳市-南山区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        click(form.findViewById(R.id.btn_save));
        awaitToast("详细地址不能为空!");
        // No address/change is sent while any field fails.
        assertNull(server.last("address/change"));

        type(form, R.id.ed_address_details, "桃园路3号");
        // Tapping the default icon makes the post carry is_default 1.
        click(form.findViewById(R.id.img_default));
        click(form.findViewById(R.id.btn_save));
        Map<String, String> f = awaitRequest("address/change").fields;
        // Province, city and town post the picked ids (11, 22, 33), not the names.
        assertEquals("11/22/33/桃园路3号/王五/13800000003/1", f.get("province") + "/" + f.get("city") + "/" + f.get("town")
                + "/" + f.get("area") + "/" + f.get("name") + "/" + f.get("mobile") + "/" + f.get("is_default"));
        // A new address posts no id; an edit posts one, as the next test checks.
        assertFalse(f.containsKey("id"));
        awaitToast("保存成功!");
        assertTrue(form.isFinishing());
        awaitRequest("address/index");
    }

    @Test
    public void editLoadsTheAddressAndPostsItsId() {
        server.answer("address/index", TWO);
        server.answer("address/getadd", "{\"id\":2,\"name\":\"李四\",\"mobile\":\"13800000002\",\"address\":\"浙江省杭州市西湖区\","
                + "\"area\":\"西湖路2号\",\"is_default\":0,\"province\":5,\"city\":6,\"town\":7}");
        server.answer("address/change", "[]");
        UserReceiveAddressActivity list = openList();
        click(row(list, R.id.rv_list, 1).itemView.findViewById(R.id.btn_edit));
        // peek leaves the intent queued, so startNext below still receives it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(2, next.getIntExtra("id", 0));
        UserAddReceiveAddressActivity form = startNext(UserAddReceiveAddressActivity.class);
        assertEquals("2", awaitRequest("address/getadd").fields.get("id"));
        await("the address", () -> shown(form).contains("西湖路2号"));
        // The trailing newline makes the title match a whole shown line.
        assertTrue(shown(form).contains("编辑收货地址\n"));
        assertTrue(shown(form).contains("浙江省杭州市西湖区"));

        type(form, R.id.ed_receiver_name, "李四四");
        click(form.findViewById(R.id.btn_save));
        Map<String, String> f = awaitRequest("address/change").fields;
        // Only the name changed; the loaded ids 5, 6 and 7 and is_default 0 are posted back
        // unchanged.
        assertEquals("2/5/6/7/李四四/0", f.get("id") + "/" + f.get("province") + "/" + f.get("city") + "/" + f.get("town")
                + "/" + f.get("name") + "/" + f.get("is_default"));
    }
}
