/*
 * Collects a server URL, account name and password, checks them with a remote login call, and on
 * success saves the entry as JSON in preferences before moving on to the channel-request screen.
 * onCreate binds the views, fills the fields from the last saved entry, sets the statement
 * checkbox from its stored flag and registers for font-change events, which onDestroy unregisters.
 * A login click checks the statement flag and the fields, then calls authenticate, whose
 * subscription is kept in disposable so that onStop can cancel it. The progress bar's visibility
 * also works as the busy flag: while it shows, onKeyDown swallows every key, and hideProgress is
 * what releases that lock.
 */
package com.milenor.lxtream;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milenor.lxtream.DB.AuthX;
import com.milenor.lxtream.DB.LXtreamLoginEntry;
import com.milenor.lxtream.api.RenewService;
import com.milenor.lxtream.util.DimenUtil;
import com.milenor.lxtream.util.NetworkUtil;
import com.milenor.lxtream.util.PrefKeys;
import com.milenor.lxtream.util.PrefUtil;
import com.milenor.lxtream.util.LogUtil;
import com.milenor.lxtream.widget.FontChangeEvent;
import com.live.masterweb.hdtvpro.R;

import java.io.EOFException;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginXtreamActivity extends BaseActivity {

    @BindView(R.id.etServer)
    EditText etServer;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.chang_login)
    TextView changeLogin;
    @BindView(R.id.statement_check)
    AppCompatCheckBox statementCheck;

    /**
     * Holds the subscription of the latest login request. It is replaced on each attempt and never
     * set back to null, so onStop disposes whatever was stored last, whether or not it has
     * finished.
     */
    private Disposable disposable;

    /**
     * Packed string data read only through the decode helpers, each taking a start offset, a
     * length and a key; the slices used here start at offsets 0, 12, 36, 60 and 79.
     */
    private static final short [] encodedStrings = {
            (short)2757,(short)2790,(short)2798,(short)2784
            ,(short)2791,(short)2729,(short)2799,(short)2792,(short)2784,(short)2789,(short)2796
            ,(short)2797,(short)977,(short)978,(short)986,(short)980,(short)979,(short)925,(short)974
            ,(short)984,(short)975,(short)971,(short)984,(short)975,(short)925,(short)969,(short)964
            ,(short)973,(short)984,(short)925,(short)974,(short)984,(short)977,(short)984,(short)990
            ,(short)969,(short)2795,(short)2792,(short)2784,(short)2798,(short)2793,(short)2727
            ,(short)2804,(short)2786,(short)2805,(short)2801,(short)2786,(short)2805,(short)2727
            ,(short)2803,(short)2814,(short)2807,(short)2786,(short)2727,(short)2804,(short)2786
            ,(short)2795,(short)2786,(short)2788,(short)2803,(short)681,(short)703,(short)696
            ,(short)696,(short)687,(short)676,(short)702,(short)746,(short)672,(short)697
            ,(short)677,(short)676,(short)746,(short)686,(short)683,(short)702,(short)683
            ,(short)752,(short)746,(short)303,(short)291,(short)293,(short)306
            ,(short)310,(short)314};

    /**
     * Only a true value rebuilds the activity so the layout picks up the changed font; false
     * events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fontChange(FontChangeEvent event){
        if (event.getValue()){
            this.recreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is not a literal: it is the XOR of three constants with two values derived
        // from StringKeys, so changing any of these inputs changes which layout is inflated.
        this.setContentView(0x7f0d6835 ^ 0x1266 ^ 0xe27 ^ 0x1eaf
                ^ ViewUtil.toIntValue(StringKeys.loginLayoutKey())
                ^ ViewUtil.toIntValue(StringKeys.loginLayoutSalt()));
        // Must come after setContentView, because binding finds the annotated views in the
        // inflated layout and every later step uses those fields.
        ButterKnife.bind(this);

        this.setupFocusHighlights();

        this.loadSavedLogin();
        this.initStatementCheck();
        // Paired with the unregister in onDestroy so the bus does not keep delivering events to a
        // destroyed instance.
        EventBus.getDefault().register(this);

        ViewUtil.initActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当处于认证过程中时，按任何键都不能操作，包括取消键
        if (this.pb.getVisibility() == View.VISIBLE) {
            // Consuming the key blocks Back as well, so the screen cannot close while a request is
            // pending.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing stops the login callbacks from reaching a screen that is no longer visible,
        // and hideProgress lifts the key lock for when the user returns.
        if (this.disposable != null) {
            this.disposable.dispose();
            this.hideProgress();
        }
    }

    /**保存登录信息*/
    private void saveLoginEntry(LXtreamLoginEntry entry){
        // The TypeToken gives Gson the full entry type, so the JSON written here can be parsed
        // back by loadSavedLogin.
        Type type = new TypeToken<LXtreamLoginEntry>(){}.getType();
        String json = new Gson().toJson(entry, type);

        // The preference key is the decoded slice at offset 12, 24 values long, with key 957.
        PrefUtil.putString(StringKeys.decode(encodedStrings, 12, 24, 957), json);
    }

    private void loadSavedLogin(){
        // Falls back to the StringKeys default when nothing has been saved under the decoded key.
        String json = PrefUtil.getString(ViewUtil.decode(encodedStrings, 36, 24, 2695)
                , StringKeys.loginEntryDefault());

        StringBuilder sb = new StringBuilder();
        StringUtil.append(sb, LayoutKeys.decode(encodedStrings, 0x3C, 0x13, 0x2CA));
        LogUtil.log(sb.toString());
        if (!ViewUtil.isEmpty(json)){
            //列出最后一条登录信息
            Type type = new TypeToken<LXtreamLoginEntry>(){}.getType();
            LXtreamLoginEntry entry = new Gson().fromJson(json, type);
            // The fields are filled only when parsing yields an entry whose type equals the
            // six-value slice at offset 79. An entry of any other type, or one with no type,
            // leaves the fields blank.
            if (entry != null
                    && entry.getType() != null
                    && ViewUtil.isEqual(entry.getType()
                    , StringKeys.decode(encodedStrings, 0x4F, 6, 0x157))) {
                this.etServer.setText(entry.getUrl());
                this.etAccount.setText(entry.getUserName());
                this.etPwd.setText(entry.getUserPwd());
            }
        }
    }

    private void authenticate(final String url, final String userName, final String userPwd){
        // The progress bar is shown first so the key lock is already active before the request
        // starts.
        this.showProgress();

        this.disposable = RenewService
                .login(url, userName, userPwd)
                .subscribe(new Consumer<AuthX>() {
                    @Override
                    public void accept(AuthX auth) throws Exception {
                        // Only an auth value of exactly 1 counts as success. Any other value shows
                        // code_error and keeps the user on this screen.
                        if (auth.userInfo.auth == 1){

                            LXtreamLoginEntry entry = new LXtreamLoginEntry();
                            // This tag is stored with the entry and later compared by
                            // loadSavedLogin when it decides whether to refill the fields.
                            entry.setType("xtream");
                            entry.setUrl(url);
                            entry.setUserName(userName);
                            entry.setUserPwd(userPwd);
                            entry.setExpireDate(auth.userInfo.expDate);
                            LoginXtreamActivity.this.finishLogin(entry);
                        } else {
                            LoginXtreamActivity.this.showToast(LoginXtreamActivity.this.getString(R.string.code_error));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An EOFException is reported as a code error, the same message as a
                        // rejected login; every other failure is reported as a network problem.
                        if (throwable instanceof EOFException){
                            LoginXtreamActivity.this.showToast(LoginXtreamActivity.this.getString(R.string.code_error));
                        } else {
                            LoginXtreamActivity.this.showToast(LoginXtreamActivity.this.getString(R.string.check_network));
                        }
                    }
                });
    }

    private void finishLogin(LXtreamLoginEntry entry){
        // The entry is saved before navigating, so the next screen and any later visit here can
        // read it.
        this.saveLoginEntry(entry);
        this.hideProgress();
        this.openRequestNewChannel();
    }

    private void openRequestNewChannel(){
        this.startActivity(new Intent(LoginXtreamActivity.this
                , RequestNewChannelActivity.class));
        // Finishing removes this screen from the back stack, so Back from the channel screen does
        // not return here.
        LoginXtreamActivity.this.finish();
    }

    @OnClick(R.id.btnLogin)
    public void xtreamLogin(){

        // The statement must have been accepted, which means the stored flag equals 1. Otherwise a
        // toast is shown and no request is sent.
        if (PrefUtil.getInt(PrefKeys.KEY_STATEMENT, 0) != 1) {
            StringUtil.show(Toast.makeText(this, R.string.statent_alter
                    , Toast.LENGTH_SHORT));
            return;
        }

        String url = ViewUtil.toStr(ViewUtil
                .getText(this.etServer).toString());
        String userName = ViewUtil.toStr(ViewUtil
                .getText(this.etAccount).toString());
        String userPwd = ViewUtil.toStr(ViewUtil
                .getText(this.etPwd).toString());

        // Any empty field returns silently, without a message and without showing progress.
        if (ViewUtil.isEmpty(url)
                || ViewUtil.isEmpty(userName)
                || ViewUtil.isEmpty(userPwd)){

            return;
        }

        this.authenticate(url, userName, userPwd);
    }

    @OnClick(R.id.chang_login)
    public void changeLogin(){
        this.startActivity(new Intent(LoginXtreamActivity.this
                , LoginActivity.class));
        // Finishing here means only one of the two login screens stays on the stack.
        this.finish();
    }

    private void showToast(String msg){
        // Every failure path ends in this method, so hiding progress here is what releases the key
        // lock after an error.
        this.hideProgress();

        // An empty message is replaced by the decoded slice at offset 0, 12 values long, so the
        // toast never shows blank text.
        StringUtil.show(Toast.makeText(this
                , ViewUtil.isEmpty(msg)
                        ? LayoutKeys.decode(encodedStrings, 0, 0xC, 0xA89)
                        : msg
                        , Toast.LENGTH_SHORT));
    }

    private void showProgress(){
        ViewUtil.setVisibility(this.pb, View.VISIBLE);
        // The padding side depends on connectivity: when connected, 50dp goes on the right;
        // otherwise it goes on the left.
        if (NetworkUtil.isConnected(this.getApplicationContext())){
            ViewUtil.setPadding(this.btnLogin, 0, 0, DimenUtil.dpToPx(50.0F), 0);
        } else {
            ViewUtil.setPadding(this.btnLogin, DimenUtil.dpToPx(50.0F), 0, 0, 0);
        }
    }

    private void hideProgress(){
        ViewUtil.setVisibility(this.pb, View.GONE);
        // All four sides are reset to zero, which undoes either padding that showProgress set.
        ViewUtil.setPadding(this.btnLogin, 0, 0, 0, 0);
    }

    /*控制界面声明勾选框*/
    private void initStatementCheck(){
        // The default 0 applies when the flag was never stored, so the box starts unchecked.
        int mark = PrefUtil.getInt(PrefKeys.KEY_STATEMENT, 0);

        if (mark == 1){
            this.statementCheck.setChecked(true);
        }else {
            this.statementCheck.setChecked(false);
        }

        this.statementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Stores 1 when checked and 0 when unchecked, under the same key that xtreamLogin
                // reads before sending a request.
                PrefUtil.putInt(isChecked
                        ? PrefKeys.KEY_STATEMENT : PrefKeys.KEY_STATEMENT, isChecked ? 1 : 0);
            }
        });
    }

    private void setupFocusHighlights(){
        // When each view gains focus it gets a selected background, and the background is cleared
        // when focus leaves, so the focused control stays visible during focus-based navigation.
        this.changeLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    changeLogin.setBackground(LoginXtreamActivity.this.getResources()
                            .getDrawable(R.drawable.btn_bg_selected));
                } else {
                    ViewCompat.setBackground(changeLogin, null);
                }
            }
        });

        this.statementCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    statementCheck.setBackgroundResource(R.drawable.btn_bg_selected_box);
                } else {
                    ViewCompat.setBackground(statementCheck, null);
                }
            }
        });
    }
}
