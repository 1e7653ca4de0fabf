/*
 * Issues Retrofit requests to two servers: an Xtream player_api.php account lookup at a
 * caller-given URL, and a renew-info query against the base URL that init stores. Both go through
 * request, which builds a fresh client only when the Observable is subscribed, runs the HTTP call
 * on the io scheduler and delivers results on the Android main thread. init must run before
 * fetchRenewInfo is subscribed, because renewServer stays null until then.
 */
package com.milenor.lxtream.api;

import com.milenor.lxtream.DB.AuthX;
import com.milenor.lxtream.DB.RenewInfoQHD;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RenewService {

    /** The renew server's base URL, the string resource renew_server. */
    private static String renewServer;

    interface Api {
        @GET("player_api.php")
        Observable<AuthX> login(@Query("username") String userName, @Query("password") String userPwd);

        /**
         * "." resolves to the base URL itself, so the renew query is sent to renewServer with only
         * the query parameters added.
         */
        @GET(".")
        Observable<RenewInfoQHD> renewInfo(@Query("username") String username, @Query("a") String a,
                                           @Query("b") String b);
    }

    public static void init(String server) {
        renewServer = server;
    }

    /** Asks the Xtream server at url for the account; a reply with no body fails with EOFException. */
    public static Observable<AuthX> login(String url, String userName, String userPwd) {
        // Retrofit requires a base URL that ends in a slash; appending one turns a server URL
        // ending in a port into that URL followed by /player_api.php.
        return request(url + "/", api -> api.login(userName, userPwd));
    }

    public static Observable<RenewInfoQHD> fetchRenewInfo(String username, String a, String b) {
        return request(renewServer, api -> api.renewInfo(username, a, b));
    }

    private static <T> Observable<T> request(String baseUrl, Function<Api, Observable<T>> call) {
        // defer puts client construction inside the stream, so a bad base URL reaches the
        // subscriber as an error instead of being thrown by login itself, and each subscription
        // gets a new client.
        return Observable.defer(() -> call.apply(new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(Api.class)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
