/*
 * Exposes the app's backend calls through one shared object obtained from
 * HttpClientHelper.getInstance(). The private constructor builds an OkHttp client with fixed
 * timeouts and an interceptor. It hands that client to Retrofit with Gson conversion and RxJava 3
 * call adaptation, and generates the IMainRestService implementation that every call goes through.
 * Almost every public method forwards its argument to a service method and passes the resulting
 * Observable through the private map helper, which turns four specific response codes into a
 * CustomResponseException error. The only call that skips that check is the third-party
 * road-condition request, and with Retrofit's Rx adapter no request is sent until a caller
 * subscribes.
 */
package cn.com.zenvifen.network;

import cn.com.zenvifen.network.model.BaseResponse;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.HttpResponse;
import cn.com.zenvifen.network.model.request.AccountUserInfoRequest;
import cn.com.zenvifen.network.model.request.AddNewsCloumnRequest;
import cn.com.zenvifen.network.model.request.AddPlayCountRequest;
import cn.com.zenvifen.network.model.request.AddUserPreferRequest;
import cn.com.zenvifen.network.model.request.AddfollowRequest;
import cn.com.zenvifen.network.model.request.AllProgramRequest;
import cn.com.zenvifen.network.model.request.ApproveNewsRequest;
import cn.com.zenvifen.network.model.request.AuditingInfoRequest;
import cn.com.zenvifen.network.model.request.BaseRequest;
import cn.com.zenvifen.network.model.request.BindPhoneRequest;
import cn.com.zenvifen.network.model.request.BindingRequest;
import cn.com.zenvifen.network.model.request.CheckCodeRequest;
import cn.com.zenvifen.network.model.request.DeleteMessageRequest;
import cn.com.zenvifen.network.model.request.DeleteRequest;
import cn.com.zenvifen.network.model.request.DiverAuditingRequest;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.GetAllCommentRequest;
import cn.com.zenvifen.network.model.request.GetCirByHostRequest;
import cn.com.zenvifen.network.model.request.GetInterActionRequest;
import cn.com.zenvifen.network.model.request.GetLiveProgramRequest;
import cn.com.zenvifen.network.model.request.GetLoginCodeRequest;
import cn.com.zenvifen.network.model.request.GetProgramDetailsRequest;
import cn.com.zenvifen.network.model.request.GetRoadConditionRequest;
import cn.com.zenvifen.network.model.request.GetUserInfoRequest;
import cn.com.zenvifen.network.model.request.GetUserSigRequest;
import cn.com.zenvifen.network.model.request.GiftBuyRequest;
import cn.com.zenvifen.network.model.request.GivePraiseRequest;
import cn.com.zenvifen.network.model.request.HistoryRequest;
import cn.com.zenvifen.network.model.request.HostDymaicCommentDetailRequest;
import cn.com.zenvifen.network.model.request.HostDymaicRequest;
import cn.com.zenvifen.network.model.request.HostDynamicPraiseRequest;
import cn.com.zenvifen.network.model.request.LiveDescRequest;
import cn.com.zenvifen.network.model.request.LiveListRequest;
import cn.com.zenvifen.network.model.request.LiveShoppingRequest;
import cn.com.zenvifen.network.model.request.LoginPhoneCodeRequest;
import cn.com.zenvifen.network.model.request.LoginRequest;
import cn.com.zenvifen.network.model.request.MessageRequest;
import cn.com.zenvifen.network.model.request.MiddleNewsListRequest;
import cn.com.zenvifen.network.model.request.NoticeRequest;
import cn.com.zenvifen.network.model.request.OfficialFocusListRequest;
import cn.com.zenvifen.network.model.request.OfficialNumberDetailRequest;
import cn.com.zenvifen.network.model.request.OfficialNumberListRequest;
import cn.com.zenvifen.network.model.request.OfficialVideoListRequest;
import cn.com.zenvifen.network.model.request.OpenScreenRequest;
import cn.com.zenvifen.network.model.request.PostCommentRequest;
import cn.com.zenvifen.network.model.request.PushBindRequest;
import cn.com.zenvifen.network.model.request.RewardRequest;
import cn.com.zenvifen.network.model.request.RouteConditionRequest;
import cn.com.zenvifen.network.model.request.SearchRequest;
import cn.com.zenvifen.network.model.request.SendMessageRequest;
import cn.com.zenvifen.network.model.request.ServicePointRequest;
import cn.com.zenvifen.network.model.request.SetLikeForHostRequest;
import cn.com.zenvifen.network.model.request.SetLiveCountRequest;
import cn.com.zenvifen.network.model.request.SetNoticeRequest;
import cn.com.zenvifen.network.model.request.SetPassAgainRequest;
import cn.com.zenvifen.network.model.request.SubCommentRequest;
import cn.com.zenvifen.network.model.request.UnAttentionRequest;
import cn.com.zenvifen.network.model.request.UpDynamicRequest;
import cn.com.zenvifen.network.model.request.UpdateReadStatusRequest;
import cn.com.zenvifen.network.model.request.UpdateUserRequest;
import cn.com.zenvifen.network.model.request.VideoFactCountRequest;
import cn.com.zenvifen.network.model.request.VideoPlayRequest;
import cn.com.zenvifen.network.model.request.VoiceDescOutRequest;
import cn.com.zenvifen.network.model.request.VoiceFactCountRequest;
import cn.com.zenvifen.network.model.request.VoiceListRequest;
import cn.com.zenvifen.network.model.request.VoicePackageListRequest;
import cn.com.zenvifen.network.model.response.AccountUserInfoResponse;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.AddfollowResponse;
import cn.com.zenvifen.network.model.response.AllCommentResponse;
import cn.com.zenvifen.network.model.response.AllProgramResponse;
import cn.com.zenvifen.network.model.response.AuditingInfoResponse;
import cn.com.zenvifen.network.model.response.BannerResponse;
import cn.com.zenvifen.network.model.response.BindPhoneResponse;
import cn.com.zenvifen.network.model.response.BindingResponse;
import cn.com.zenvifen.network.model.response.ChannelRecommendResponse;
import cn.com.zenvifen.network.model.response.CityColumnResponse;
import cn.com.zenvifen.network.model.response.GetCirByHostResponse;
import cn.com.zenvifen.network.model.response.GetProgramDetailsResponse;
import cn.com.zenvifen.network.model.response.GetRoadConditionResponse;
import cn.com.zenvifen.network.model.response.GetUserInfoResponse;
import cn.com.zenvifen.network.model.response.GetUserPreferResponse;
import cn.com.zenvifen.network.model.response.GetUserSigResponse;
import cn.com.zenvifen.network.model.response.HaveSetPreferResponse;
import cn.com.zenvifen.network.model.response.HistoryCommentResponse;
import cn.com.zenvifen.network.model.response.HistoryResponse;
import cn.com.zenvifen.network.model.response.HomeVideoResponse;
import cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse;
import cn.com.zenvifen.network.model.response.HostDynamicPraiseResponse;
import cn.com.zenvifen.network.model.response.HostDynamicResponse;
import cn.com.zenvifen.network.model.response.InterActionResponse;
import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.network.model.response.LiveGiftResponse;
import cn.com.zenvifen.network.model.response.LiveListResponse;
import cn.com.zenvifen.network.model.response.LiveProgramResponse;
import cn.com.zenvifen.network.model.response.LiveShoppingResponse;
import cn.com.zenvifen.network.model.response.LoginPhoneCodeResponse;
import cn.com.zenvifen.network.model.response.LoginResponse;
import cn.com.zenvifen.network.model.response.MapNewsResponse;
import cn.com.zenvifen.network.model.response.MessageResponse;
import cn.com.zenvifen.network.model.response.MiddleNewsListResponse;
import cn.com.zenvifen.network.model.response.NewsBannerAndTopListResponse;
import cn.com.zenvifen.network.model.response.NewsColumnResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.network.model.response.NoticeResponse;
import cn.com.zenvifen.network.model.response.OfficialFocusListResponse;
import cn.com.zenvifen.network.model.response.OfficialNumberDetailResponse;
import cn.com.zenvifen.network.model.response.OfficialNumberListResponse;
import cn.com.zenvifen.network.model.response.OfficialVideoListResponse;
import cn.com.zenvifen.network.model.response.OpenScreenResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;
import cn.com.zenvifen.network.model.response.PraiseResponse;
import cn.com.zenvifen.network.model.response.PreLiveListResponse;
import cn.com.zenvifen.network.model.response.PreferListResponse;
import cn.com.zenvifen.network.model.response.RewardResponse;
import cn.com.zenvifen.network.model.response.SearchAudioResponse;
import cn.com.zenvifen.network.model.response.SearchLiveResponse;
import cn.com.zenvifen.network.model.response.SearchNewsResponse;
import cn.com.zenvifen.network.model.response.SearchOfficialResponse;
import cn.com.zenvifen.network.model.response.SearchProgramResponse;
import cn.com.zenvifen.network.model.response.SearchTravelResponse;
import cn.com.zenvifen.network.model.response.SearchVideoResponse;
import cn.com.zenvifen.network.model.response.ServiceInfoResponse;
import cn.com.zenvifen.network.model.response.ServicePointResponse;
import cn.com.zenvifen.network.model.response.SetLikeForHostResponse;
import cn.com.zenvifen.network.model.response.SetPassAgainResponse;
import cn.com.zenvifen.network.model.response.SetUnlikeForHostResponse;
import cn.com.zenvifen.network.model.response.SubCommentResponse;
import cn.com.zenvifen.network.model.response.ThirdLoginResponse;
import cn.com.zenvifen.network.model.response.ThirdPartRoadConditionBean;
import cn.com.zenvifen.network.model.response.UnCheckNewsResponse;
import cn.com.zenvifen.network.model.response.UpdateUserResponse;
import cn.com.zenvifen.network.model.response.UserMessageResponse;
import cn.com.zenvifen.network.model.response.VideoPlayResponse;
import cn.com.zenvifen.network.model.response.VoiceColumnListResponse;
import cn.com.zenvifen.network.model.response.VoiceDescOutResponse;
import cn.com.zenvifen.network.model.response.VoiceDescriptionResponse;
import cn.com.zenvifen.network.model.response.VoiceListResponse;
import cn.com.zenvifen.network.model.response.VoicePackageListResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * After construction the class holds no changeable state: besides the singleton there is only the
 * final service proxy, so all callers, on any thread, share the same OkHttpClient and the same
 * generated service.
 */
public class HttpClientHelper {

    /**
     * Created eagerly during class initialisation, so the client and service are built exactly
     * once and are complete before getInstance can return them; there is no lazy path, reset or
     * second instance.
     */
    private static final HttpClientHelper HTTP_CLIENT_HELPER = new HttpClientHelper();

    /**
     * Retrofit generates this from the interface's annotations; every forwarding method below
     * calls into it, and it is assigned only in the constructor.
     */
    private final IMainRestService service;

    /**
     * Private so the static field stays the only instance; the OkHttpClient has to be finished
     * first because Retrofit takes it as its transport.
     */
    private HttpClientHelper() {
        // Connection setup may take up to 20 seconds, while writing the request and reading the
        // response each allow 10 seconds, so a server that sends no data for ten seconds fails the
        // call with a timeout error delivered through the Observable. HeaderInterceptor is
        // registered as an application interceptor, so it runs on every request made through this
        // client, including the third-party road-condition call.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor())
                .build();

        // Gson converts between JSON and the model classes, the RxJava 3 adapter lets service
        // methods return Observable, and relative paths declared in the interface resolve against
        // this base URL.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl("https://broadcast.example")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(httpClient)
                .build();
        // The returned proxy turns each interface method call into an HTTP call description; the
        // request itself is only made when the returned Observable is subscribed to, and each new
        // subscription makes a new request.
        service = retrofit.create(IMainRestService.class);
    }

    /**
     * The single access point; since the instance is built at class load, this is just a field
     * read with no locking.
     */
    public static HttpClientHelper getInstance() {
        return HTTP_CLIENT_HELPER;
    }

    // 获取轮播图
    public Observable<BannerResponse> getHomeBanner() {
        // Like every method here that goes through map, a reply carrying one of map's failure
        // codes reaches subscribers as onError instead of onNext.
        return map(service.getHomeBanner());
    }

    // 获取视频列表
    public Observable<HomeVideoResponse> getHomeVideo(VideoPlayRequest request) {
        // getHomeVideo and getHomeVideoList take the same VideoPlayRequest but call different
        // service methods and parse into different response types, so switching between them
        // changes the model the caller receives.
        return map(service.getHomeVideo(request));
    }

    public Observable<LoginResponse> login(LoginRequest request) {
        // Failures come in two shapes: a CustomResponseException built by map from the server's
        // result text, or the underlying network or parsing exception passed through unchanged.
        return map(service.login(request));
    }


    public Observable<SetPassAgainResponse> setPassAgain(SetPassAgainRequest request) {
        return map(service.setPassAgain(request));
    }

    /**
     * sendMessage and getLoginCode both resolve to NormalResponse; only the service method and
     * request type tell them apart.
     */
    public Observable<NormalResponse> sendMessage(SendMessageRequest request) {
        return map(service.sendMessage(request));
    }

    public Observable<NormalResponse> getLoginCode(GetLoginCodeRequest request) {
        return map(service.getLoginCode(request));
    }

    /**
     * loginCode, unlike getLoginCode, returns a LoginPhoneCodeResponse rather than NormalResponse.
     */
    public Observable<LoginPhoneCodeResponse> loginCode(LoginPhoneCodeRequest request) {
        return map(service.loginCode(request));
    }

    public Observable<ThirdLoginResponse> wxLogin(String code) {
        // The body is built by hand rather than from a request class: "code" carries the caller's
        // value and "type" is fixed to 1 for every call, so this method cannot send any other
        // type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("type", 1);
        return map(service.wxLogin(map));
    }

    /**
     * Takes an already-built JSON string rather than a model; because map only accepts subtypes of
     * BaseResponse, HttpResponse must extend it for this call to compile.
     */
    public Observable<HttpResponse<String>> bindWx(String jsonPost) {
        return map(service.bindWx(jsonPost));
    }

    /**
     * Returns a BindPhoneResponse, unlike the NormalResponse of the code-related calls above.
     */
    public Observable<BindPhoneResponse> bindPhone(BindPhoneRequest request) {
        return map(service.bindPhone(request));
    }

    /**
     * getPreferList, addUserPrefer, haveSetPrefer and getUserPrefer further down each call their
     * own service method and parse into different response types.
     */
    public Observable<PreferListResponse> getPreferList() {
        return map(service.getPreferList());
    }

    public Observable<NormalResponse> addUserPrefer(AddUserPreferRequest request) {
        return map(service.addUserPrefer(request));
    }

    public Observable<HaveSetPreferResponse> haveSetPrefer() {
        return map(service.haveSetPrefer());
    }

    /**
     * bindPushState and pushBind further down both exist; they use different request types,
     * different service methods and different response types.
     */
    public Observable<BindingResponse> bindPushState(BindingRequest request) {
        return map(service.bindPushState(request));
    }

    public Observable<VideoPlayResponse> getHomeVideoList(VideoPlayRequest request) {
        return map(service.getHomeVideoList(request));
    }

    /**
     * checkCode only yields a NormalResponse, so a code rejected with a status other than map's
     * four codes still arrives as a normal item and has to be checked by the caller.
     */
    public Observable<NormalResponse> checkCode(CheckCodeRequest request) {
        return map(service.checkCode(request));
    }

    public Observable<ServiceInfoResponse> serviceInfo() {
        return map(service.serviceInfo());
    }

    /**
     * Sends a GetUserInfoRequest; accountUserInfo further down fetches through a separate request
     * type and service method.
     */
    public Observable<GetUserInfoResponse> getUserInfo(GetUserInfoRequest request) {
        return map(service.getUserInfo(request));
    }


    public Observable<VoiceColumnListResponse> getColumnList() {
        return map(service.getColumnList());
    }

    /**
     * getDescription takes a bare int id instead of a request object.
     */
    public Observable<VoiceDescriptionResponse> getDescription(int id) {
        return map(service.getDescription(id));
    }

    /**
     * getVoiceList, getVoicePackageList, getVoiceFactCount and getVoiceDescOut each take their own
     * request class.
     */
    public Observable<VoiceListResponse> getVoiceList(VoiceListRequest request) {
        return map(service.getVoiceList(request));
    }

    public Observable<VoicePackageListResponse> getVoicePackageList(VoicePackageListRequest request) {
        return map(service.getVoicePackageList(request));
    }

    public Observable<NormalResponse> getVoiceFactCount(VoiceFactCountRequest request) {
        return map(service.getVoiceFactCount(request));
    }

    public Observable<VoiceDescOutResponse> getVoiceDescOut(VoiceDescOutRequest request) {
        return map(service.getVoiceDescOut(request));
    }

    /**
     * The public name differs from the service method it calls, updateUserInfo.
     */
    public Observable<UpdateUserResponse> updateUser(UpdateUserRequest request) {
        return map(service.updateUserInfo(request));
    }

    public Observable<GetCirByHostResponse> getCirByHost(GetCirByHostRequest request) {
        return map(service.getCirByHost(request));
    }

    /**
     * Returns only a NormalResponse, so success has to be judged from its code.
     */
    public Observable<NormalResponse> unAttention(UnAttentionRequest request) {
        return map(service.unAttention(request));
    }

    /**
     * The request class is spelled HostDymaicRequest while the service and response use "Dynamic".
     */
    public Observable<HostDynamicResponse> getHostDynamic(HostDymaicRequest request) {
        return map((service.getHostDynamic(request)));
    }

    public Observable<HostDynamicPraiseResponse> hostDynamicPraise(HostDynamicPraiseRequest request) {
        return map(service.hostDynamicPraise(request));
    }

    /**
     * Takes a raw map whose keys the caller must supply to match the endpoint; nothing here checks
     * them. The result type is BaseResponse itself, so only the code and result fields are
     * available.
     */
    public Observable<BaseResponse> deleteHostDynamic(HashMap<String, Object> request) {
        return map(service.deleteHostDynamic(request));
    }

    /**
     * Forwards to the service method getHostDymaicCommentDetail, whose spelling differs from this
     * method's name.
     */
    public Observable<HostDymaicCommentDetailResponse> getHostDynamicCommentDetail(HostDymaicCommentDetailRequest request) {
        return map(service.getHostDymaicCommentDetail(request));
    }

    public Observable<MessageResponse> message(MessageRequest request) {
        return map(service.message(request));
    }

    /**
     * Takes a bare int jpushId and returns a UserMessageResponse, unlike message above, which
     * returns a MessageResponse.
     */
    public Observable<UserMessageResponse> messageRead(int jpushId) {
        return map(service.messageRead(jpushId));
    }

    public Observable<AccountUserInfoResponse> accountUserInfo(AccountUserInfoRequest request) {
        return map(service.accountUserInfo(request));
    }

    public Observable<RewardResponse> reward(RewardRequest request) {
        return map(service.reward(request));
    }

    public Observable<AllProgramResponse> allProgram(AllProgramRequest request) {
        return map(service.allProgram(request));
    }

    /**
     * Takes a GetProgramDetailsRequest, separate from the AllProgramRequest used by allProgram
     * above.
     */
    public Observable<GetProgramDetailsResponse> getProgramDetails(GetProgramDetailsRequest request) {
        return map(service.getProgramDetails(request));
    }

    public Observable<LiveListResponse> getLiveList(LiveListRequest request) {
        return map(service.getLiveList(request));
    }

    /**
     * Shares LiveListRequest with getLiveList; only the service method and the response type,
     * PreLiveListResponse, differ.
     */
    public Observable<PreLiveListResponse> getPreLiveList(LiveListRequest request) {
        return map(service.getPreLiveList(request));
    }

    public Observable<LiveDetailResponse> getLiveDetail(LiveDescRequest request) {
        return map(service.getLiveDetail(request));
    }

    /**
     * getUserSig takes a GetUserSigRequest and returns a GetUserSigResponse.
     */
    public Observable<GetUserSigResponse> getUserSig(GetUserSigRequest request) {
        return map(service.getUserSig(request));
    }

    public Observable<GetUserPreferResponse> getUserPrefer() {
        return map(service.getUserPrefer());
    }

    public Observable<PostCommentResponse> postComment(PostCommentRequest request) {
        return map(service.postComment(request));
    }

    /**
     * Like deleteHostDynamic, this takes a raw map, so the caller is responsible for its key names
     * and value types.
     */
    public Observable<HistoryCommentResponse> getHistoryComments(HashMap<String, Object> request) {
        return map(service.getHistoryComments(request));
    }

    /**
     * getAllComments uses a typed GetAllCommentRequest and returns an AllCommentResponse, unlike
     * getHistoryComments above.
     */
    public Observable<AllCommentResponse> getAllComments(GetAllCommentRequest request) {
        return map(service.getAllComments(request));
    }

    public Observable<AddfollowResponse> addFollow(AddfollowRequest request) {
        return map(service.addFollow(request));
    }

    public Observable<NoticeResponse> notice(NoticeRequest request) {
        return map(service.notice(request));
    }

    /**
     * notice reads with NoticeRequest and returns NoticeResponse; setNotice sends a separate
     * SetNoticeRequest and returns only a NormalResponse.
     */
    public Observable<NormalResponse> setNotice(SetNoticeRequest request) {
        return map(service.setNotice(request));
    }

    public Observable<LiveShoppingResponse> getLiveGoodsList(LiveShoppingRequest request) {
        return map(service.getLiveGoodsList(request));
    }

    public Observable<AuditingInfoResponse> auditingInfo(AuditingInfoRequest request) {
        return map(service.auditingInfo(request));
    }

    public Observable<NormalResponse> upDynamic(UpDynamicRequest request) {
        return map(service.upDynamic(request));
    }

    /**
     * The request class is named DiverAuditingRequest while the method is driverAuditing.
     */
    public Observable<NormalResponse> driverAuditing(DiverAuditingRequest request) {
        return map(service.driverAuditing(request));
    }

    public Observable<NormalResponse> deleteComment(DeleteRequest request) {
        return map(service.deleteComment(request));
    }

    /**
     * subComment returns a SubCommentResponse, unlike postComment above, which returns a
     * PostCommentResponse.
     */
    public Observable<SubCommentResponse> subComment(SubCommentRequest request) {
        return map(service.subComment(request));
    }

    public Observable<LiveProgramResponse> getLiveProgram(GetLiveProgramRequest request) {
        return map(service.getLiveProgram(request));
    }

    public Observable<SetLikeForHostResponse> setLikeForHost(SetLikeForHostRequest request) {
        return map(service.setLikeForHost(request));
    }

    /**
     * Reuses SetLikeForHostRequest; only the service method and the response type distinguish
     * unliking from liking.
     */
    public Observable<SetUnlikeForHostResponse> setUnlikeForHost(SetLikeForHostRequest request) {
        return map(service.setUnlikeForHost(request));
    }

    public Observable<InterActionResponse> getInterActionByThree(GetInterActionRequest request) {
        return map(service.getInterActionByThree(request));
    }

    /**
     * Takes the plain BaseRequest rather than a dedicated subclass.
     */
    public Observable<UnCheckNewsResponse> uncheckNews(BaseRequest request) {
        return map(service.uncheckNews(request));
    }


    public Observable<NormalResponse> approveNews(ApproveNewsRequest request) {
        return map(service.approveNews(request));
    }

    public Observable<NormalResponse> updateReadStatus(UpdateReadStatusRequest request) {
        return map(service.updateReadStatus(request));
    }

    /**
     * Forwards to addNewsCloumn, whose spelling differs from this method's name.
     */
    public Observable<NormalResponse> addNewsColumn(AddNewsCloumnRequest request) {
        return map(service.addNewsCloumn(request));
    }

    /**
     * Forwards to getNewsColumn; myChannel below also yields NewsColumnResponse, so the two share
     * one response model.
     */
    public Observable<NewsColumnResponse> getAllColumn() {
        return map(service.getNewsColumn());
    }

    /**
     * getNewsTop takes only a column id and returns a NewsBannerAndTopListResponse.
     */
    public Observable<NewsBannerAndTopListResponse> getNewsTop(int columnId) {
        return map(service.getNewsTop(columnId));
    }

    public Observable<MiddleNewsListResponse> middleNews(MiddleNewsListRequest request) {
        return map(service.middleNews(request));
    }

    public Observable<NewsColumnResponse> myChannel() {
        return map(service.myChannel());
    }

    public Observable<ChannelRecommendResponse> channelRecommend() {
        return map(service.channelRecommend());
    }

    public Observable<LiveGiftResponse> getLiveGiftList() {
        return map(service.getLiveGiftList());
    }

    /**
     * giftBuy returns only a NormalResponse, so the result has to be judged from its code.
     */
    public Observable<NormalResponse> giftBuy(GiftBuyRequest request) {
        return map(service.giftBuy(request));
    }

    /**
     * Forwards to focusOfficical, whose spelling differs, and parses into AddPlayCountResponse,
     * the same model used by addPlayCount and postRouteCondition.
     */
    public Observable<AddPlayCountResponse> focusOfficial(FocusOfficialRequest request) {
        return map(service.focusOfficical(request));
    }

    public Observable<NormalResponse> videoFactCount(VideoFactCountRequest request) {
        return map(service.videoFactCount(request));
    }

    /**
     * Forwards to getCityColumn; the public name reverses the word order.
     */
    public Observable<CityColumnResponse> getColumnCity() {
        return map(service.getCityColumn());
    }

    /**
     * searchNews and the six search methods after it all take the same SearchRequest; the endpoint
     * and result model are chosen only by which method is called.
     */
    public Observable<SearchNewsResponse> searchNews(SearchRequest request) {
        return map(service.searchNews(request));
    }

    public Observable<SearchVideoResponse> searchVideo(SearchRequest request) {
        return map(service.searchVideo(request));
    }

    public Observable<SearchLiveResponse> searchLive(SearchRequest request) {
        return map(service.searchLive(request));
    }

    public Observable<SearchAudioResponse> searchAudio(SearchRequest request) {
        return map(service.searchAudio(request));
    }

    public Observable<SearchProgramResponse> searchProgram(SearchRequest request) {
        return map(service.searchProgram(request));
    }

    public Observable<SearchOfficialResponse> searchOfficial(SearchRequest request) {
        return map(service.searchOfficial(request));
    }

    public Observable<SearchTravelResponse> searchTravel(SearchRequest request) {
        return map(service.searchTravel(request));
    }

    /**
     * getHistory takes a HistoryRequest and returns a HistoryResponse.
     */
    public Observable<HistoryResponse> getHistory(HistoryRequest request) {
        return map(service.getHistory(request));
    }

    public Observable<OfficialNumberDetailResponse> officialNumDetail(OfficialNumberDetailRequest request) {
        return map(service.officialNumDetail(request));
    }

    public Observable<OfficialNumberListResponse> officialNumberList(OfficialNumberListRequest request) {
        return map(service.officialNumberList(request));
    }

    /**
     * focusList takes an OfficialFocusListRequest and returns an OfficialFocusListResponse.
     */
    public Observable<OfficialFocusListResponse> focusList(OfficialFocusListRequest request) {
        return map(service.focusList(request));
    }

    public Observable<OfficialVideoListResponse> officialVideoList(OfficialVideoListRequest request) {
        return map(service.officialVideoList(request));
    }

    public Observable<PraiseResponse> givePraise(GivePraiseRequest request) {
        return map(service.givePraise(request));
    }

    public Observable<NormalResponse> setLiveCount(SetLiveCountRequest request) {
        return map(service.setLiveCount(request));
    }

    public Observable<AddPlayCountResponse> addPlayCount(AddPlayCountRequest request) {
        return map(service.addPlayCount(request));
    }

    /**
     * openScreen and popScreen share both OpenScreenRequest and OpenScreenResponse and differ only
     * in the service method called.
     */
    public Observable<OpenScreenResponse> openScreen(OpenScreenRequest request) {
        return map(service.openScreen(request));
    }

    public Observable<OpenScreenResponse> popScreen(OpenScreenRequest request) {
        return map(service.popScreen(request));
    }

    public Observable<NormalResponse> pushBind(PushBindRequest request) {
        return map(service.pushBind(request));
    }


    public Observable<ServicePointResponse> servicePoint(ServicePointRequest request) {
        return map(service.servicePoint(request));
    }

    /**
     * Returns AddPlayCountResponse even though it posts a route condition, so callers read its
     * fields through that model.
     */
    public Observable<AddPlayCountResponse> postRouteCondition(RouteConditionRequest request) {
        return map(service.postRouteCondition(request));
    }

    /**
     * Forwards to getRoadConditions, plural, unlike this method's name.
     */
    public Observable<GetRoadConditionResponse> getRoadCondition(GetRoadConditionRequest request) {
        return map(service.getRoadConditions(request));
    }

    public Observable<ThirdPartRoadConditionBean> getRoadConditionsFromThirdPart() {
        // A new map holding the fixed token string is built on every call and sent with the
        // request.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", "YOUR_ROAD_CONDITION_TOKEN");
        // Not wrapped in map, so this Observable never raises CustomResponseException: whatever
        // the bean contains is delivered as a normal item, and only network or parsing failures
        // become errors.
        return service.getRoadConditionsFromThirdPart(map);
    }

    public Observable<MapNewsResponse> getMapNews() {
        return map(service.getMapNews());
    }

    /**
     * deleteMessage takes a DeleteMessageRequest and returns a NormalResponse.
     */
    public Observable<NormalResponse> deleteMessage(DeleteMessageRequest request) {
        return map(service.deleteMessage(request));
    }

    /**
     * Applied per emitted response through flatMap, so the HTTP call has already finished when the
     * check runs. Each response is either re-emitted as-is or replaced by an error. For example, a
     * reply with code 400 and result "x" becomes onError with a CustomResponseException whose
     * error and prompt are both "x". A reply with code 0 is passed on to onNext untouched.
     */
    private <T extends BaseResponse> Observable<T> map(Observable<T> observable) {
        return observable.flatMap((Function<T, ObservableSource<T>>) t -> {
            // Only these four codes are treated as failures; any other value, including codes not
            // listed here, passes through as a normal item, so a new failure code has to be added
            // to this condition to become an error.
            if (t.getCode() == -1 || t.getCode() == 101 || t.getCode() == 400 || t.getCode() == 9002) {
                // error and prompt both receive the same result string, so a caller that shows
                // either field shows the server's text; a null result leaves both null.
                CustomResponseException.MsgModel msgModel = new CustomResponseException.MsgModel();
                msgModel.error = t.getResult();
                msgModel.prompt = t.getResult();
                // The error ends the stream for that subscriber; nothing here retries the request.
                return Observable.error(new CustomResponseException(msgModel));
            } else {
                // The same response object is re-emitted, so subscribers receive exactly what the
                // service produced.
                return Observable.just(t);
            }
        });
    }
}
