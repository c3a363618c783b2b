package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;

import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;
import com.ixvador.utils.ext.RemoteExtKt;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.SpUtils;

/** The network layer every job stands on: a RequestUtils call and a getRemoteApiService() call, parsed into their beans. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    /** Older screens' path: RequestUtils → ApiUrl; the token header names the user, an unknown token is refused. */
    @Test
    public void requestUtilsCallReturnsItsBeanOrTheServersRefusal() {
        // The token from signIn leads to that user's record, which gives the expected nickname.
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000071")));
        AtomicReference<Object> got = new AtomicReference<>();
        RequestUtils.getUserInfo(RuntimeEnvironment.getApplication(), observer(got));
        until("the user info", () -> got.get() != null);
        assertEquals(me.nickname, ((com.ixvador.module_login.bean.UserInfoBean) got.get()).getNickname());

        // Overwrites the stored token with one the server does not know, so the next call is
        // refused; commit writes it at once.
        SpUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", "tok-unknown").commit();
        // Clearing the result makes the next until wait for the new answer instead of seeing the
        // old bean.
        got.set(null);
        RequestUtils.getUserInfo(RuntimeEnvironment.getApplication(), observer(got));
        until("the refusal", () -> got.get() != null);
        // On refusal, onFailure stores the boxed error code, so the reference holds an Integer
        // here, not a bean.
        assertEquals(500001, got.get());
    }

    /** The view models' path: getRemoteApiService() → ApiInterface on FmpNetworkApi. */
    @Test
    public void remoteApiServiceCallReturnsItsBean() {
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000072")));
        AtomicReference<com.ixvador.module_main.bean.UserInfoBean> got = new AtomicReference<>();
        // The success lambda returns null because it stands in for a Kotlin function returning
        // Unit; the failure lambda ignores the refusal.
        RemoteExtKt.remoteResult(RemoteExtKt.getRemoteApiService().getUserInfo(), bean -> {
            got.set(bean);
            return null;
        }, (code, msg) -> null, false);
        until("the user info", () -> got.get() != null);
        assertEquals(me.id, got.get().getUser_id());
    }

    /**
     * Success and failure write to the same reference, so a caller tells them apart by the type of
     * what lands there.
     */
    private static <T> MyObserver<T> observer(AtomicReference<Object> got) {
        return new MyObserver<T>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(BaseResponse<T> response) {
                got.set(response.getData());
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                got.set(errorCode);
            }
        };
    }
}
