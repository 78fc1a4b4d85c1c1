package com.soldemex.trafficsound.component;

import com.soldemex.trafficsound.activity.MainActivity;
import com.soldemex.trafficsound.activity.MainActivity_MembersInjector;
import com.soldemex.trafficsound.api.ApiClient;
import com.soldemex.trafficsound.delegate.FragmentDelegate;
import com.soldemex.trafficsound.frag.MyNewsFragment;
import com.soldemex.trafficsound.https.UserInfoService;
import com.soldemex.trafficsound.modle.req.ReqUserInfo_Factory;

/**
 * Injects the screens' @Inject fields: a UserInfoService on the ApiClient and a new request
 * object each time.
 */
public class AppComponent {

    private final ApiClient apiClient;

    AppComponent(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void inject(MainActivity activity) {
        MainActivity_MembersInjector.injectUserInfoService(activity, new UserInfoService(apiClient));
        MainActivity_MembersInjector.injectUserInfoRequest(activity, ReqUserInfo_Factory.create().get());
    }

    /**
     * The fragments share this component; the delegate adds nothing to inject.
     */
    public AppComponent plus(FragmentDelegate delegate) {
        return this;
    }

    public void inject(MyNewsFragment fragment) {
    }
}
