/*
 * Holds the app's session state in one instance that screens and DAOs read through getInstance().
 * The DAOs read the user's id and the current area's id when they build requests. ChooseAreaDao
 * stores the init, version and shout data here when the area list arrives. Only setUser does more
 * than assign a field: it persists a login flag and updates push state.
 */
package com.zx.dadao.aipaotui.base;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.beanu.arad.Arad;
import com.zx.dadao.aipaotui.entity.Area;
import com.zx.dadao.aipaotui.entity.InitInfo;
import com.zx.dadao.aipaotui.entity.ShoutImages;
import com.zx.dadao.aipaotui.entity.User;
import com.zx.dadao.aipaotui.entity.VersionInfo;
import com.zx.dadao.aipaotui.ui.UiUtil;

/**
 * The session in memory: the user (null when logged out), the chosen area and what the area list
 * brought along.
 */
public class AppHolder {

    /**
     * Created when the class loads, so getInstance() never returns null.
     */
    private static final AppHolder instance = new AppHolder();

    private User user;
    private Area currentArea;
    private InitInfo initInfo;
    private VersionInfo versionInfo;
    private ShoutImages shoutImages;
    /**
     * Set from outside; nothing in this class updates it.
     */
    private BDLocation bdLocation;

    public static AppHolder getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    /** Keeps the user, remembers for the next start whether to log in again, and re-binds the push alias. */
    public void setUser(User user, Context context) {
        this.user = user;
        // Stores "LOGIN_STATE_LOGIN" for a user and an empty string for null, so logging out
        // clears the flag.
        Arad.preferences.putString("loginState", user != null ? "LOGIN_STATE_LOGIN" : "");
        // Flushed right away rather than left for a later write.
        Arad.preferences.flush();
        UiUtil.setYunBaState(context);
    }

    public Area getCurrentArea() {
        return currentArea;
    }

    public void setCurrentArea(Area currentArea) {
        this.currentArea = currentArea;
    }

    public InitInfo getInitInfo() {
        return initInfo;
    }

    public void setInitInfo(InitInfo initInfo) {
        this.initInfo = initInfo;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public ShoutImages getShoutImages() {
        return shoutImages;
    }

    public void setShoutImages(ShoutImages shoutImages) {
        this.shoutImages = shoutImages;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }
}
