/*
 * Robolectric tests for the shop pages reached from the Mine tab: shop income, shop orders by
 * status, and the supplier application form. Each test first queues JSON answers on the shared
 * server for an endpoint, then drives views by clicks. It checks both the text on screen and the
 * fields the app put in its requests. fromShopEntry logs in and returns whichever activity the
 * given store status leads to. pick, awaitUpload and pickArea walk the form's photo and area
 * flows, and the main looper is idled explicitly so posted layout and binding work runs between
 * steps.
 */
package com.bradetro.mle_buy.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.AppTestCase;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.page.mine.activity.ShopAreaListActivity;
import com.bradetro.mle_buy.page.mine.activity.SupplierCheckInActivity;
import com.bradetro.mle_buy.page.mine.activity.UserShopActivity;
import com.bradetro.mle_buy.page.mine.activity.UserShopIncomeActivity;
import com.bradetro.mle_buy.page.mine.activity.UserShopOrderManageActivity;
import com.bradetro.mle_buy.page.mine.fragment.ShopOrderListFragment;
import com.bradetro.mle_buy.page.user.AppArtDetailsActivity;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.UserUtils;
import com.google.android.material.tabs.TabLayout;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Native graphics lets Bitmap.compress write real JPEG bytes and BitmapFactory decode them back,
 * which the upload test needs to compare file sizes and decoded width.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest extends AppTestCase {

    /** Starts the app logged in, opens the Mine tab with the given store and taps its shop entry. */
    private <T extends Activity> T fromShopEntry(String storeJson, String label, Class<T> type) {
        // The token is set before MainActivity starts so the Mine tab loads the member profile;
        // storeJson is spliced into mem_info, so its store_status and store_id decide which screen
        // the shop entry opens.
        UserUtils.setToken("t");
        server.answer("mem/index", "{\"mem_info\":{\"id\":1,\"name\":\"张三\"," + storeJson + "},\"money\":{}}");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.ll_mine));
        // Waiting for the label the store status produces proves the profile answer was applied
        // before the shop entry is tapped.
        await("the store status", () -> findText(main.getWindow().getDecorView(), label) != null);
        // Earlier start intents are cleared so startNext only sees the activity launched by the
        // shop-entry tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.layout_shop_manage));
        return startNext(type);
    }

    /**
     * Idling 100 ms lets pending layout and binding finish; callers match newline-separated runs
     * of the joined texts, so row order matters.
     */
    private static String shown(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * The idle comes first because findViewHolderForAdapterPosition returns null for a position
     * not yet laid out, and itemView would then throw.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Peeks without consuming, so the intent stays queued for later checks.
     */
    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void shopIncomeShowsBalanceAndRefreshReplacesRecords() {
        // The second record has no goods_img, so a row without an image must still bind and show.
        server.answer("mem/storeaccount", "{\"store\":{\"money\":\"88.5\"},\"record\":["
                + "{\"goods_img\":\"a.jpg\",\"goods_name\":\"茶叶\",\"time\":\"2026-12-01 10:00\",\"number\":2,\"money\":\"30\"},"
                + "{\"goods_name\":\"蜂蜜\",\"time\":\"2026-12-02 09:30\",\"number\":1,\"money\":\"12.5\"}]}");
        UserShopActivity shop = fromShopEntry("\"store_status\":1", "店铺管理", UserShopActivity.class);
        assertTrue(shown(shop).contains("我的店铺"));
        click(shop.findViewById(R.id.layout_shop_income));
        UserShopIncomeActivity income = startNext(UserShopIncomeActivity.class);

        TextView money = income.findViewById(R.id.tv_user_income_money);
        // The balance string "88.5" must be shown with two decimals, as "¥88.50".
        await("the balance", () -> "¥88.50".contentEquals(money.getText()));
        StubServer.Request first = server.last("mem/storeaccount");
        // The first load asks for page 1 with a page size of 10.
        assertEquals("1", first.fields.get("page"));
        assertEquals("10", first.fields.get("pageSize"));
        RecyclerView list = income.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        String screen = shown(income);
        assertTrue(screen, screen.contains("店铺收益"));
        // Each row reads name, time, money and then "x" plus number, with money padded to two
        // decimals ("30" becomes "¥30.00").
        assertTrue(screen, screen.contains("茶叶\n2026-12-01 10:00\n¥30.00\nx2\n蜂蜜\n2026-12-02 09:30\n¥12.50\nx1\n"));

        // Resetting the server means the next awaitRequest can only match the refresh's own
        // request, not the first load.
        server.clear();
        server.answer("mem/storeaccount", "{\"record\":[{}]}");
        ((SmartRefreshLayout) income.findViewById(R.id.refresh_layout)).autoRefresh();
        // autoRefresh is driven by the layout's animation, so two seconds of looper time pass
        // before the load fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A refresh goes back to page 1, and the item count dropping from 2 to 1 shows the list is
        // replaced rather than appended to.
        assertEquals("1", awaitRequest("mem/storeaccount").fields.get("page"));
        await("the list replaced", () -> list.getAdapter().getItemCount() == 1);
        // The refresh answer carries no store object, so the balance keeps its earlier value.
        assertEquals("¥88.50", money.getText().toString());
    }

    /**
     * One order reused across tests; string amounts like "30" and "20" are expected with two
     * decimals, and goods_count, total_money and yunfei feed the summary line.
     */
    private static final String ORDER = "{\"id\":1,\"number\":\"SO1001\",\"status\":1,\"total_money\":\"30\",\"yunfei\":\"5\","
            + "\"goods_count\":2,\"mem_name\":\"李四\",\"goods_list\":[{\"goods_name\":\"茶叶\",\"gg_name\":\"红色\","
            + "\"price\":\"15.00\",\"old_price\":\"20\",\"number\":2}]}";

    /**
     * Pages are found by their "type" argument rather than by position, because tab index and type
     * differ: the tab at index 2 holds type 1.
     */
    private static View tabPage(UserShopOrderManageActivity orders, int type) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopOrderListFragment && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        // Failing with an AssertionError names the missing type instead of leaving a null view.
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void shopOrdersLoadByStatusTabAndPage() {
        server.answer("order/store", "[" + ORDER + "]");
        UserShopActivity shop = fromShopEntry("\"store_status\":1", "店铺管理", UserShopActivity.class);
        click(shop.findViewById(R.id.layout_shop_order_manage));
        UserShopOrderManageActivity orders = startNext(UserShopOrderManageActivity.class);

        StubServer.Request all = awaitRequest("order/store");
        // The all-orders tab sends no status field at all.
        assertFalse(all.fields.containsKey("status"));
        assertEquals("1", all.fields.get("page"));
        assertEquals("10", all.fields.get("pageSize"));
        String text = shown(orders);
        for (String s : new String[]{"店铺订单管理", "全部订单", "待付款", "待发货", "待收货", "已完成", "SO1001", "茶叶",
                "规格：红色", "15.00", "¥20.00", "x2", "共2件商品   合计：¥30.00（运费¥5.00）", "李四"}) {
            assertTrue(s, text.contains(s));
        }

        // Builds ten orders, SO1001 followed by copies numbered from i + 1, so 2 through 10. That
        // count equals pageSize, so a later load-more asks for page 2.
        StringBuilder page = new StringBuilder("[" + ORDER);
        for (int i = 1; i < 10; i++) {
            page.append(',').append(ORDER.replace("SO1001", "SO100" + (i + 1)));
        }
        server.clear();
        server.answer("order/store", page + "]");
        // Tapping tab index 2 moves the pager to item 2, and that page's fragment requests status
        // 1.
        click(((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(2).view);
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("1", awaitRequest("order/store").fields.get("status"));
        RecyclerView list = tabPage(orders, 1).findViewById(R.id.rv_list);
        await("a full page", () -> list.getAdapter().getItemCount() == 10);

        server.clear();
        server.answer("order/store", "[" + ORDER.replace("SO1001", "SO2001") + "]");
        ((SmartRefreshLayout) tabPage(orders, 1).findViewById(R.id.refresh_layout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StubServer.Request next = awaitRequest("order/store");
        assertEquals("2", next.fields.get("page"));
        assertEquals("1", next.fields.get("status"));
        await("the second page", () -> list.getAdapter().getItemCount() == 11);
    }

    /** A noisy picture in the app's cache dir, the kind a gallery or the camera hands back. */
    private static File picture(String name, int size) throws IOException {
        // The fixed seed keeps the pixels repeatable across runs. Random noise keeps the JPEG
        // large: an 800-pixel square at quality 100 exceeds the 100 KB that the upload test
        // asserts.
        int[] pixels = new int[size * size];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // OR-ing 0xff000000 makes every pixel opaque, and nextInt(0xffffff) supplies an RGB
            // value from 0 to 0xfffffe.
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Taps a grid's add tile, picks camera or album on the sheet, and hands back the picture as the host would. */
    private static Intent pick(SupplierCheckInActivity form, int grid, int source, File file) {
        // In an empty grid, row 0 is the add tile, and it opens a sheet whose camera or album
        // button is selected by source.
        click(row(form.findViewById(grid), 0));
        click(latestDialog().findViewById(source));
        // The for-result intent the form launched is taken and answered with a one-photo list
        // under EasyPhotos.RESULT_PHOTOS. It is returned so callers can check album versus camera
        // action.
        ShadowActivity.IntentForResult sent = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath(), 0, 0, 0, 0, file.length(), 0, "image/jpeg"));
        shadowOf(form).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        return sent.intent;
    }

    /** Waits for the upload and for its url to reach the form's field. */
    private StubServer.Request awaitUpload(SupplierCheckInActivity form, String field, String url) {
        // The form's private field is read by name via reflection on each poll until it equals the
        // uploaded url. A missing field surfaces as an AssertionError.
        StubServer.Request upload = awaitRequest("upload/upload");
        await(field + " set", () -> {
            try {
                Field f = SupplierCheckInActivity.class.getDeclaredField(field);
                f.setAccessible(true);
                return url.equals(f.get(form));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // Resetting after each upload keeps the next upload's answer and request separate from
        // this one.
        server.clear();
        return upload;
    }

    /** Picks the area through the area screen the form opens. */
    private void pickArea(SupplierCheckInActivity form) {
        server.answer("store/area", "[{\"id\":3,\"name\":\"华北区\"},{\"id\":7,\"name\":\"华东区\"}]");
        // Clearing queued starts lets startNext return the area screen opened by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(form.findViewById(R.id.layout_franchise_area));
        ShopAreaListActivity areas = startNext(ShopAreaListActivity.class);
        RecyclerView list = areas.findViewById(R.id.rv_list);
        await("the areas", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(shown(areas).contains("选择区域\n华北区\n华东区"));
        // Row 1 is the second area, with id 7. Its screen finishing shows the choice went back to
        // the form, which later sends area_id 7.
        click(row(list, 1));
        assertTrue(areas.isFinishing());
    }

    private static SupplierCheckInActivity blankForm() {
        // Opening the form by router path skips the Mine tab, so no profile or earlier application
        // is loaded.
        ARouter.getInstance().build("/mine/SupplierCheckInActivity").navigation();
        return startNext(SupplierCheckInActivity.class);
    }

    @Test
    public void areaPickedReturnsToForm() {
        SupplierCheckInActivity form = blankForm();
        pickArea(form);
        assertEquals("华东区", ((TextView) form.findViewById(R.id.tv_franchise_area)).getText().toString());
    }

    private static void fill(SupplierCheckInActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void applyFromMineUploadsPhotosAndSubmits() throws IOException {
        // Store status 0 leads to the application form, and without a store_id no earlier
        // application is requested.
        SupplierCheckInActivity form = fromShopEntry("\"store_status\":0", "商城入驻", SupplierCheckInActivity.class);
        assertTrue(shown(form).contains("供应商入住"));
        assertNull(server.last("mem/applyinfo"));
        fill(form, R.id.ed_shop_name, "百惠小店");
        fill(form, R.id.ed_corporation_name, "王五");
        fill(form, R.id.ed_corporation_mobile, "13800001111");
        fill(form, R.id.ed_e_commerce_platform, "淘宝");
        pickArea(form);

        File licence = picture("licence.jpg", 800);
        // Compression is only observable on a large file, hence the 100 KB floor.
        assertTrue(licence.length() > 100 * 1024);
        server.answer("upload/upload", "{\"url\":\"/up/yyzz.jpg\"}");
        Intent album = pick(form, R.id.rv_business_card_pic, R.id.btn_photo, licence);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        StubServer.Request upload = awaitUpload(form, "yyzz", "/up/yyzz.jpg");
        // The upload sends two parts, the file and then the access token, in that order.
        assertEquals(Arrays.asList("file", "access_token"), upload.parts);
        // The single file in the compress cache dir must be smaller than the source yet still
        // decode at the full 800-pixel width.
        File[] compressed = new File(form.getCacheDir(), "compress").listFiles();
        assertEquals(1, compressed.length);
        assertTrue(compressed[0].length() < licence.length());
        try (FileInputStream in = new FileInputStream(compressed[0])) {
            assertEquals(800, BitmapFactory.decodeStream(in).getWidth());
        }

        server.answer("upload/upload", "{\"url\":\"/up/cert.jpg\"}");
        // The camera path expects a capture intent carrying EXTRA_OUTPUT, and its result goes
        // through the same upload as the album path.
        Intent camera = pick(form, R.id.rv_other_pic, R.id.btn_camera, picture("cert.jpg", 40));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertTrue(camera.hasExtra(MediaStore.EXTRA_OUTPUT));
        awaitUpload(form, "elseCert", "/up/cert.jpg");

        click(form.findViewById(R.id.btn_protocol));
        Intent protocol = nextIntent();
        assertEquals(AppArtDetailsActivity.class.getName(), protocol.getComponent().getClassName());
        // The protocol button opens the article screen with id 10.
        assertEquals(10, protocol.getIntExtra("id", 0));

        server.answer("mem/apply", "[]");
        click(form.findViewById(R.id.btn_submit));
        StubServer.Request apply = awaitRequest("mem/apply");
        awaitToast("提交成功");
        assertTrue(form.isFinishing());
        // A first application sends no id, while the reapply test expects the earlier record's id.
        assertFalse(apply.fields.containsKey("id"));
        assertEquals("百惠小店", apply.fields.get("name"));
        assertEquals("王五", apply.fields.get("con_name"));
        assertEquals("13800001111", apply.fields.get("mobile"));
        assertEquals("7", apply.fields.get("area_id"));
        assertEquals("/up/yyzz.jpg", apply.fields.get("yyzz"));
        assertEquals("/up/cert.jpg", apply.fields.get("else_cert"));
        assertEquals("淘宝", apply.fields.get("else_store"));
    }

    @Test
    public void formChecksEachFieldInOrder() throws IOException {
        SupplierCheckInActivity form = blankForm();
        View submit = form.findViewById(R.id.btn_submit);
        click(submit);
        awaitToast("店铺名称不能为空！");
        fill(form, R.id.ed_shop_name, "百惠小店");
        click(submit);
        awaitToast("法人姓名不能为空！");
        fill(form, R.id.ed_corporation_name, "王五");
        // The ten-digit number is rejected and the eleven-digit one below is accepted.
        fill(form, R.id.ed_corporation_mobile, "1380000111");
        click(submit);
        awaitToast("法人手机号码格式不正确！");
        fill(form, R.id.ed_corporation_mobile, "13800001111");
        click(submit);
        awaitToast("请选择加盟地区！");
        pickArea(form);
        click(submit);
        awaitToast("电商平台不能为空！");
        fill(form, R.id.ed_e_commerce_platform, "淘宝");
        click(submit);
        awaitToast("营业执照不能为空！");

        server.answer("upload/upload", "{\"url\":\"/up/yyzz.jpg\"}");
        pick(form, R.id.rv_business_card_pic, R.id.btn_photo, picture("licence.jpg", 40));
        awaitUpload(form, "yyzz", "/up/yyzz.jpg");
        // The agreement starts accepted: one tap turns it off to trigger the check, and a second
        // tap turns it back on.
        click(form.findViewById(R.id.img_agree));
        click(submit);
        awaitToast("请同意入驻协议!");
        click(form.findViewById(R.id.img_agree));
        server.answer("mem/apply", "[]");
        click(submit);
        assertEquals("/up/yyzz.jpg", awaitRequest("mem/apply").fields.get("yyzz"));

        // deleting the licence clears it again
        server.clear();
        // Tapping the delete icon on row 0 removes the uploaded licence.
        click(row(form.findViewById(R.id.rv_business_card_pic), 0).findViewById(R.id.img_delete));
        // Resetting toasts keeps awaitToast from matching the identical message shown earlier in
        // this test.
        ShadowToast.reset();
        click(submit);
        awaitToast("营业执照不能为空！");
    }

    @Test
    public void uploadFailureReachesForm() throws IOException {
        SupplierCheckInActivity form = blankForm();
        fill(form, R.id.ed_shop_name, "百惠小店");
        fill(form, R.id.ed_corporation_name, "王五");
        fill(form, R.id.ed_corporation_mobile, "13800001111");
        fill(form, R.id.ed_e_commerce_platform, "淘宝");
        pickArea(form);
        // The upload is answered with a failure status and message, and that message must reach
        // the user as a toast.
        server.answer("upload/upload", "FAIL", "上传失败", "null");
        pick(form, R.id.rv_business_card_pic, R.id.btn_photo, picture("licence.jpg", 40));
        awaitRequest("upload/upload");
        awaitToast("上传失败");

        click(form.findViewById(R.id.btn_submit));
        // The licence field was never set, so submit must send no application and leave the form
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(server.last("mem/apply"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void reapplyPrefillsRejectedRecordAndResubmits() {
        server.answer("mem/applyinfo", "{\"id\":\"9\",\"name\":\"百惠小店\",\"con_name\":\"王五\",\"mobile\":\"13800001111\","
                + "\"area_id\":3,\"area_name\":\"华北区\",\"else_store\":\"淘宝\",\"yyzz\":\"/up/old.jpg\",\"reason\":\"资料不全\"}");
        SupplierCheckInActivity form = fromShopEntry("\"store_status\":0,\"store_id\":\"9\"", "商城入驻", SupplierCheckInActivity.class);
        // A store_id makes the form fetch the earlier application using that id.
        assertEquals("9", awaitRequest("mem/applyinfo").fields.get("store_id"));
        TextView reason = form.findViewById(R.id.tv_reason);
        await("the record", () -> "资料不全".contentEquals(reason.getText()));
        assertEquals(View.VISIBLE, reason.getVisibility());
        String text = shown(form);
        for (String shownText : new String[]{"百惠小店", "王五", "13800001111", "华北区", "淘宝"}) {
            // Each value is followed by a newline, so it is matched as a whole line of its own.
            assertTrue(shownText, text.contains(shownText + "\n"));
        }
        RecyclerView licence = form.findViewById(R.id.rv_business_card_pic);
        // The earlier licence fills the grid as one deletable picture.
        assertEquals(1, licence.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(licence, 0).findViewById(R.id.img_delete).getVisibility());

        server.answer("mem/apply", "[]");
        click(form.findViewById(R.id.btn_submit));
        StubServer.Request apply = awaitRequest("mem/apply");
        // Resubmitting carries the record's id, area and licence url. else_cert is absent because
        // the record had none.
        assertEquals("9", apply.fields.get("id"));
        assertEquals("3", apply.fields.get("area_id"));
        assertEquals("/up/old.jpg", apply.fields.get("yyzz"));
        assertFalse(apply.fields.containsKey("else_cert"));
    }
}
