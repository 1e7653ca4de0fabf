/*
 * Runs the home screen: a bound HomePage menu opens six screens by position, and Back asks for
 * logout confirmation. On creation it reads a saved login entry from preferences as JSON and
 * routes it by type. One route checks a day count embedded in the stored message and fetches
 * renewal details into a dialog. The other reads an expiry timestamp from the message and shows a
 * renewal notice when fewer than 30 days remain. Both dialogs share the dialog field, and the
 * fetch subscription is kept so onDestroy can dispose it while unregistering from EventBus; a font
 * change recreates the activity and reruns this startup path.
 */
package com.milenor.lxtream;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milenor.lxtream.DB.LXtreamLoginEntry;
import com.milenor.lxtream.DB.RenewInfoQHD;
import com.milenor.lxtream.api.RenewService;
import com.milenor.lxtream.util.LogUtil;
import com.milenor.lxtream.util.LoginStore;
import com.milenor.lxtream.util.PrefUtil;
import com.milenor.lxtream.util.SessionManager;
import com.milenor.lxtream.widget.FontChangeEvent;
import com.milenor.lxtream.widget.HomePage;
import com.live.masterweb.hdtvpro.R;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LXtreamActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call, so setupHomePage and
     * onResume depend on binding having run.
     */
    @BindView(R.id.homePageView)
    HomePage homePage;

    /**
     * Holds the renewal fetch started in showRenewInfo so onDestroy can dispose it.
     */
    private Disposable renewSubscription;
    /**
     * The renewal dialog last created; both showRenewInfo and showRenewNotice overwrite it, and
     * the fetch callback reads it when results arrive to find its text and image views.
     */
    private Dialog dialog;

    /**
     * Starts activityClass from the given activity with an explicit Intent carrying no extras.
     */
    private void openActivity(Activity activity,Class activityClass){
        Intent intent=new Intent(activity,activityClass);
        activity.startActivity(intent);
    }

    /**
     * Routes a login entry by its type: two type values lead to checkRenewPrompt, two others to
     * checkRenewMessage, and a null entry, null type or any other type does nothing. Both targets
     * reload the entry from LoginStore instead of using this one.
     */
    private void handleLoginEntry(LXtreamLoginEntry entry, String renewUrl) {
        if (entry != null) {
            if (entry.getType() == null) {
                return;
            }

            if (entry.getType().equals(StringUtil.decode(encoded, 0, 3, 1029))
                    || entry.getType().equals(ViewUtil.decode(encoded, 3, 3, 1596))) {
                checkRenewPrompt();
            } else if (entry.getType().equals(StringUtil.decode(encoded, 6, 3, 1399))
                    || entry.getType().equals(StringKeys.decode(encoded, 9, 3, 1270))) {
                checkRenewMessage();
            }

        }
    }

    /**
     * The dialog is shown at once and filled asynchronously: when RenewService emits a
     * RenewInfoQHD, the callback sets the message, a tab and the renewal URL as text, and loads
     * the image through Glide. Fetch errors are only logged, so the dialog stays unfilled.
     */
    private void showRenewInfo(String username) {

        dialog = new Dialog(this, R.style.DialogTheme);
        // Layout and view ids are unmasked at run time
        dialog.setContentView(0x7f176770 ^ 0x3ab ^ 0x136f ^ ViewUtil.hash(StringUtil.renewInfoLayoutKey())
                ^ ViewUtil.hash(StringKeys.renewInfoLayoutSalt()));

        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(LayoutKeys.decode(encoded, 12, 17, 871));
        stringBuilder.append(username);
        LogUtil.error(stringBuilder.toString(), new Object[0]);

        // Stored so onDestroy can dispose it, which stops the success callback from running
        // against the views of a destroyed activity.
        renewSubscription =
                RenewService.fetchRenewInfo(username, StringKeys.decode(encoded, 29, 9, 2668),
                        ViewUtil.decode(encoded, 38, 40, 2173))
                        .subscribe(new Consumer<RenewInfoQHD>() {
                            @Override
                            public void accept(RenewInfoQHD renewInfo) throws Exception {
                                LogUtil.info("renew from "+renewInfo.renew.renew_msg+" renew msg url :"+renewInfo.renew.renew_img);

                                TextView textView=(TextView) dialog.findViewById(R.id.renew_text_dialog);
                                textView.setText(renewInfo.renew.renew_msg+"\t"+renewInfo.renew.renew_url);

                                ImageView imageView=(ImageView) dialog.findViewById(R.id.renew_imgview);

                                // The scheme is prepended here, so renew_img is expected to hold
                                // only host and path.
                                Glide.with(getApplicationContext())
                                        .load("https://"+renewInfo.renew.renew_img)
                                        .into(imageView);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtil.error("throwable:"+throwable);
                            }
                        });

        // Only the ACTION_DOWN of a D-pad center press dismisses the dialog and consumes the
        // event; its ACTION_UP and every other key return false, so default handling such as Back
        // still applies.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if(keyCode==KeyEvent.KEYCODE_DPAD_CENTER){
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss();
                    return true;
                }
            }
            return false;
        });

        dialog.show();
    }

    /**
     * Builds a notice from the fields split out of the stored message: info[3] is loaded by Glide
     * as the image, and info[1] and info[2] are joined with a decoded separator as the text.
     * info[0] is the expiry the caller already checked; the array needs at least four elements or
     * indexing throws.
     */
    private void showRenewNotice(String[] info) {

        dialog = new Dialog(this, R.style.DialogTheme);

        dialog.setContentView(0x7f0d7d51 ^ 0x9fa ^ 0xeb3 ^ 0xec1 ^ ViewUtil.hash(LayoutKeys.renewNoticeLayoutSalt())
                ^ ViewUtil.hash(ViewUtil.renewNoticeLayoutKey()));

        ImageView imageView = (ImageView) dialog.findViewById(0x7f0a1897 ^ 0x2044 ^ 0x2106 ^ 0x19bf
                ^ ViewUtil.hash(LayoutKeys.renewImageSalt()) ^ ViewUtil.hash(StringUtil.renewImageKey()));
        TextView textView = (TextView) dialog.findViewById(0x7f0a7ee4 ^ 0x188c ^ 0x999
                ^ ViewUtil.hash(ViewUtil.renewMessageKey()) ^ ViewUtil.hash(ViewUtil.renewMessageSalt()));

        Glide.with(getApplicationContext()).load(info[3]).into(imageView);

        StringBuilder textBuilder=new StringBuilder();
        textBuilder.append(info[1]);
        textBuilder.append(LayoutKeys.decode(encoded, 78, 1, 3092));
        textBuilder.append(info[2]);
        textView.setText(textBuilder.toString());

        // Dismiss on D-pad center press
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if(keyCode==KeyEvent.KEYCODE_DPAD_CENTER){
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss();
                    return true;
                }
            }
            return false;
        });
        dialog.show();
    }

    /**
     * Takes the expiry as a decimal string of epoch seconds; 2592000 is 30 days of 86400 seconds.
     * Example: an expiry 86400 seconds ahead gives secondsLeft 86400, under the threshold, so 1;
     * one second past gives -1 and so 2; exactly 2592000 ahead gives 0. A non-numeric string makes
     * parseLong throw NumberFormatException.
     */
    private int getRenewStatus(String expiryDateTime){
        // Seconds from now until the stored expiry timestamp
        long secondsLeft=Long.parseLong(expiryDateTime)-System.currentTimeMillis()/1000L;
        if(secondsLeft<0){
            return 2; // expired
        }else if(secondsLeft<2592000){
            return 1; // prompt renew, within 30 days
        }else{
            return 0; // no prompt
        }
    }

    /**
     * Reads a day count placed between two markers in msg and accepts it only within 1 to 30
     * inclusive; if either marker is missing the result is false.
     */
    private boolean isValidCode(String msg) {
        int prefixLength = 6;
        String prefix=StringKeys.decode(encoded, 79, 5, 1386);
        String postfix=ViewUtil.decode(encoded, 84, 4, 1040);

        int firstHash = msg.indexOf(prefix);
        int secondHash = msg.indexOf(postfix);
        if (firstHash == -1 || secondHash == -1) {
            return false;
        }
        // The number starts a fixed 6 characters after where the prefix begins and ends one
        // character before the postfix. Example: prefix at index 2 and postfix at index 12 give
        // substring(8, 11), three characters.
        firstHash += prefixLength;
        secondHash--;
        // Rejects an empty or reversed slice before substring is called; parseInt still throws
        // NumberFormatException if the slice is not a plain integer, and nothing here catches it.
        if (firstHash >= secondHash || secondHash >= msg.length()) {
            return false;
        }
        int administratorPrompt = Integer.parseInt(msg.substring(firstHash, secondHash));

        LogUtil.info(StringKeys.decode(encoded, 88, 14, 386), new Object[]{administratorPrompt});

        return !(administratorPrompt > 30 || administratorPrompt < 1);
    }

    /**
     * Reads the JSON entry saved in preferences, with a default when none is stored, and parses it
     * with Gson when it is not empty. A null type, one excluded type or an empty code stops here
     * without any dialog.
     */
    private void loadSavedLogin() {
        String loginEntryJSON=PrefUtil.getString(ViewUtil.decode(encoded, 102, 24, 2468),
                StringKeys.loginEntryDefault());
        String savedRenewUrl= PrefUtil.getString(StringUtil.decode(encoded, 126, 12, 2228));
        if (!ViewUtil.isEmpty(loginEntryJSON)) {
            Type type = new TypeToken<LXtreamLoginEntry>() {}.getType();
            LXtreamLoginEntry loginEntry = (LXtreamLoginEntry) new Gson().fromJson(loginEntryJSON, type);
            if (loginEntry != null) {
                if (loginEntry.getType() == null) {
                    return;
                }

                if (loginEntry.getType().equals(StringKeys.decode(encoded, 138, 6, 3102))){
                    return;
                }

                String userCode = loginEntry.getCode();
                if (!ViewUtil.isEmpty(userCode)) {
                    handleLoginEntry(loginEntry, savedRenewUrl);
                }
            }
        }
    }

    /**
     * Shows the renewal info dialog for the stored entry's code only when its message carries a
     * day count that isValidCode accepts.
     */
    private void checkRenewPrompt() {
        LXtreamLoginEntry loginEntry= LoginStore.getStoredEntry();
        if (loginEntry != null) {
            if (isValidCode(loginEntry.getMsg())) {
                showRenewInfo(loginEntry.getCode());
                StringKeys.decode(encoded, 144, 4, 870);
                StringKeys.decode(encoded, 148, 11, 2896);
            }
        }
    }

    /**
     * Shows a renewal notice only when the stored message starts with a given marker and the
     * expiry in its first field falls within the next 30 days; an already expired or distant
     * expiry, status 2 or 0, shows nothing.
     */
    private void checkRenewMessage() {
        LXtreamLoginEntry loginEntry= LoginStore.getStoredEntry();
        if (loginEntry != null) {
            String msg=loginEntry.getMsg();
            if (msg != null && !ViewUtil.isEmpty(msg)) {
                if(ViewUtil.startsWith(msg,StringUtil.decode(encoded, 159, 2, 624))){
                    // String.split treats its argument as a regular expression; the first element
                    // is the expiry timestamp passed to getRenewStatus.
                    String[] strings=msg.split(StringUtil.decode(encoded, 161, 2, 869));
                    if(!ViewUtil.isEmpty(strings[0])){
                        int renewStatus= getRenewStatus(strings[0]);
                        if(renewStatus==1){ // expiring soon
                            showRenewNotice(strings);
                            LogUtil.error(ViewUtil.decode(encoded, 163, 11, 2634), new Object[0]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps menu positions 0 to 5 to their screens, and any other position is ignored. Each screen
     * is started on top of this one without finishing it.
     */
    private void setupHomePage() {
        homePage.setOnItemClick(position -> {
            switch (position) {
                case 0:
                    openActivity(this, LiveChannelActivity.class);
                    break;
                case 1:
                    openActivity(this,SeriesActivity.class);
                    break;
                case 2:
                    openActivity(this,FilmsActivity.class);
                    break;
                case 3:
                    openActivity(this,RegularActivity.class);
                    break;
                case 4:
                    openActivity(this,FavoriteActivity.class);
                    break;
                case 5:
                    openActivity(this,SettingLXtreamActivity.class);
                    break;
            }
        });
    }

    /**
     * Back never closes the screen directly; it only opens the logout confirmation.
     */
    @Override
    public void onBackPressed() {
        showLogoutDialog();
    }

    /**
     * Yes dismisses the dialog before calling SessionManager logout, and No only dismisses it. The
     * dialog is shown through StringUtil.show instead of calling show() here.
     */
    private void showLogoutDialog() {
        final Dialog logoutDialog = new Dialog(this, R.style.DialogTheme);
        logoutDialog.setContentView(0x7f17a053 ^ 0x306 ^ 0x825 ^ ViewUtil.hash(LayoutKeys.logoutLayoutKey()));

        final View yes = logoutDialog.findViewById(0x7f10c483 ^ 0x58a ^ 0x248 ^ 0x6f9
                ^ ViewUtil.hash(StringKeys.yesButtonKey()));
        yes.setOnClickListener(view -> {
            logoutDialog.dismiss();
            SessionManager.getInstance().logout();
        });

        final View no = logoutDialog.findViewById(0x7f10910d ^ 0x23ac ^ 0x1918
                ^ ViewUtil.hash(ViewUtil.noButtonKey()));
        no.setOnClickListener(view -> logoutDialog.dismiss());

        StringUtil.show(logoutDialog);
    }

    /**
     * The layout must be set before ButterKnife.bind so homePage can be found, and binding must
     * come before setupHomePage and loadSavedLogin. This activity is then handed to
     * SessionManager.track.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(0x7f17c442 ^ 0xdf7 ^ 0x160 ^ ViewUtil.hash(LayoutKeys.homeLayoutKey()));
        ButterKnife.bind(this);
        SessionManager.getInstance().track(this);
        setupHomePage();
        loadSavedLogin();

        // Paired with unregister in onDestroy; without this registration fontChange would never be
        // delivered.
        EventBus.getDefault().register(this);
        ViewUtil.setupWindow(this);
    }

    /**
     * Passes the current position back into HomePage each time the activity returns to the
     * foreground, for example after one of the opened screens closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        homePage.setPosition(homePage.getPosition());
    }

    /**
     * Unregisters from EventBus and disposes any pending renewal fetch; the null check covers the
     * case where showRenewInfo never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if(renewSubscription!=null){
            renewSubscription.dispose();
        }

    }

    /**
     * Delivered on the main thread, where recreate is called. recreate rebuilds the activity and
     * so reruns onCreate, including loadSavedLogin and any renewal dialog it opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fontChange(FontChangeEvent fontChangeEvent) {
        if (fontChangeEvent.isFontChanged()) {
            recreate();
        }
    }

    // Encoded string table read by the decode helpers
    private static final short[] encoded={1077,1077,1076,1548,1548,1544,1351,1351,1348,1222,1222,1220,772,786,789,789,770,777,787,839,790,783,771,839,772,776,771,770,861,2591,2569,2560,2560,2569,2590,2611,2573,2568,2075,2127,2075,2076,2127,2117,2120,2126,2124,2124,2079,2120,2121,2075,2076,2120,2079,2075,2127,2127,2072,2123,2076,2078,2079,2079,2124,2121,2117,2117,2122,2122,2125,2123,2123,2127,2127,2122,2073,2079,3124,1291,1292,1310,1295,1304,1140,1137,1129,1123,496,487,495,483,491,492,418,486,483,507,497,418,423,486,2504,2507,2499,2509,2506,2436,2519,2497,2518,2514,2497,2518,2436,2512,2525,2516,2497,2436,2519,2497,2504,2497,2503,2512,2264,2261,2247,2240,2283,2263,2268,2261,2266,2266,2257,2264,3174,3178,3180,3195,3199,3187,786,771,789,786,2852,2869,2851,2852,2928,2865,2867,2852,2873,2854,2869,589,589,856,856,2622,2607,2617,2622,2666,2603,2601,2622,2595,2620,2607};
}
