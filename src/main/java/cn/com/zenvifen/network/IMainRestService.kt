/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, covering login, user data,
 * messages, news, live broadcasts, voice, video, map data and search. At runtime Retrofit builds
 * an implementation that turns each call into a request. The annotation gives the verb and path,
 * @Body objects go through the registered converter, and @Path, @Query, @QueryMap and @HeaderMap
 * values go into the URL or headers. Each method returns an RxJava 3 Observable, so an RxJava 3
 * call adapter must be registered; nothing is sent until a subscriber attaches, and every
 * subscription issues its own request. Non-2xx replies arrive as errors rather than items, and
 * several methods share one endpoint, differing only in the type the reply is parsed into.
 */
package cn.com.zenvifen.network

import cn.com.zenvifen.network.model.BaseResponse
import cn.com.zenvifen.network.model.HttpResponse
import cn.com.zenvifen.network.model.request.AccountUserInfoRequest
import cn.com.zenvifen.network.model.request.AddNewsCloumnRequest
import cn.com.zenvifen.network.model.request.AddPlayCountRequest
import cn.com.zenvifen.network.model.request.AddUserPreferRequest
import cn.com.zenvifen.network.model.request.AddfollowRequest
import cn.com.zenvifen.network.model.request.AllProgramRequest
import cn.com.zenvifen.network.model.request.ApproveNewsRequest
import cn.com.zenvifen.network.model.request.AuditingInfoRequest
import cn.com.zenvifen.network.model.request.BaseRequest
import cn.com.zenvifen.network.model.request.BindPhoneRequest
import cn.com.zenvifen.network.model.request.BindingRequest
import cn.com.zenvifen.network.model.request.CheckCodeRequest
import cn.com.zenvifen.network.model.request.DeleteMessageRequest
import cn.com.zenvifen.network.model.request.DeleteRequest
import cn.com.zenvifen.network.model.request.DiverAuditingRequest
import cn.com.zenvifen.network.model.request.FocusOfficialRequest
import cn.com.zenvifen.network.model.request.GetAllCommentRequest
import cn.com.zenvifen.network.model.request.GetCirByHostRequest
import cn.com.zenvifen.network.model.request.GetInterActionRequest
import cn.com.zenvifen.network.model.request.GetLiveProgramRequest
import cn.com.zenvifen.network.model.request.GetLoginCodeRequest
import cn.com.zenvifen.network.model.request.GetProgramDetailsRequest
import cn.com.zenvifen.network.model.request.GetRoadConditionRequest
import cn.com.zenvifen.network.model.request.GetUserInfoRequest
import cn.com.zenvifen.network.model.request.GetUserSigRequest
import cn.com.zenvifen.network.model.request.GiftBuyRequest
import cn.com.zenvifen.network.model.request.GivePraiseRequest
import cn.com.zenvifen.network.model.request.HistoryRequest
import cn.com.zenvifen.network.model.request.HostDymaicCommentDetailRequest
import cn.com.zenvifen.network.model.request.HostDymaicRequest
import cn.com.zenvifen.network.model.request.HostDynamicPraiseRequest
import cn.com.zenvifen.network.model.request.LiveDescRequest
import cn.com.zenvifen.network.model.request.LiveListRequest
import cn.com.zenvifen.network.model.request.LiveShoppingRequest
import cn.com.zenvifen.network.model.request.LoginPhoneCodeRequest
import cn.com.zenvifen.network.model.request.LoginRequest
import cn.com.zenvifen.network.model.request.MessageRequest
import cn.com.zenvifen.network.model.request.MiddleNewsListRequest
import cn.com.zenvifen.network.model.request.NoticeRequest
import cn.com.zenvifen.network.model.request.OfficialFocusListRequest
import cn.com.zenvifen.network.model.request.OfficialNumberDetailRequest
import cn.com.zenvifen.network.model.request.OfficialNumberListRequest
import cn.com.zenvifen.network.model.request.OfficialVideoListRequest
import cn.com.zenvifen.network.model.request.OpenScreenRequest
import cn.com.zenvifen.network.model.request.PostCommentRequest
import cn.com.zenvifen.network.model.request.PushBindRequest
import cn.com.zenvifen.network.model.request.RewardRequest
import cn.com.zenvifen.network.model.request.RouteConditionRequest
import cn.com.zenvifen.network.model.request.SearchRequest
import cn.com.zenvifen.network.model.request.SendMessageRequest
import cn.com.zenvifen.network.model.request.ServicePointRequest
import cn.com.zenvifen.network.model.request.SetLikeForHostRequest
import cn.com.zenvifen.network.model.request.SetLiveCountRequest
import cn.com.zenvifen.network.model.request.SetNoticeRequest
import cn.com.zenvifen.network.model.request.SetPassAgainRequest
import cn.com.zenvifen.network.model.request.SubCommentRequest
import cn.com.zenvifen.network.model.request.UnAttentionRequest
import cn.com.zenvifen.network.model.request.UpDynamicRequest
import cn.com.zenvifen.network.model.request.UpdateReadStatusRequest
import cn.com.zenvifen.network.model.request.UpdateUserRequest
import cn.com.zenvifen.network.model.request.VideoFactCountRequest
import cn.com.zenvifen.network.model.request.VideoPlayRequest
import cn.com.zenvifen.network.model.request.VoiceDescOutRequest
import cn.com.zenvifen.network.model.request.VoiceFactCountRequest
import cn.com.zenvifen.network.model.request.VoiceListRequest
import cn.com.zenvifen.network.model.request.VoicePackageListRequest
import cn.com.zenvifen.network.model.response.AccountUserInfoResponse
import cn.com.zenvifen.network.model.response.AddPlayCountResponse
import cn.com.zenvifen.network.model.response.AddfollowResponse
import cn.com.zenvifen.network.model.response.AllCommentResponse
import cn.com.zenvifen.network.model.response.AllProgramResponse
import cn.com.zenvifen.network.model.response.AuditingInfoResponse
import cn.com.zenvifen.network.model.response.BannerResponse
import cn.com.zenvifen.network.model.response.BindPhoneResponse
import cn.com.zenvifen.network.model.response.BindingResponse
import cn.com.zenvifen.network.model.response.ChannelRecommendResponse
import cn.com.zenvifen.network.model.response.CityColumnResponse
import cn.com.zenvifen.network.model.response.GetCirByHostResponse
import cn.com.zenvifen.network.model.response.GetProgramDetailsResponse
import cn.com.zenvifen.network.model.response.GetRoadConditionResponse
import cn.com.zenvifen.network.model.response.GetUserInfoResponse
import cn.com.zenvifen.network.model.response.GetUserPreferResponse
import cn.com.zenvifen.network.model.response.GetUserSigResponse
import cn.com.zenvifen.network.model.response.HaveSetPreferResponse
import cn.com.zenvifen.network.model.response.HistoryCommentResponse
import cn.com.zenvifen.network.model.response.HistoryResponse
import cn.com.zenvifen.network.model.response.HomeVideoResponse
import cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse
import cn.com.zenvifen.network.model.response.HostDynamicPraiseResponse
import cn.com.zenvifen.network.model.response.HostDynamicResponse
import cn.com.zenvifen.network.model.response.InterActionResponse
import cn.com.zenvifen.network.model.response.LiveDetailResponse
import cn.com.zenvifen.network.model.response.LiveGiftResponse
import cn.com.zenvifen.network.model.response.LiveListResponse
import cn.com.zenvifen.network.model.response.LiveProgramResponse
import cn.com.zenvifen.network.model.response.LiveShoppingResponse
import cn.com.zenvifen.network.model.response.LoginPhoneCodeResponse
import cn.com.zenvifen.network.model.response.LoginResponse
import cn.com.zenvifen.network.model.response.MapNewsResponse
import cn.com.zenvifen.network.model.response.MessageResponse
import cn.com.zenvifen.network.model.response.MiddleNewsListResponse
import cn.com.zenvifen.network.model.response.NewsBannerAndTopListResponse
import cn.com.zenvifen.network.model.response.NewsColumnResponse
import cn.com.zenvifen.network.model.response.NormalResponse
import cn.com.zenvifen.network.model.response.NoticeResponse
import cn.com.zenvifen.network.model.response.OfficialFocusListResponse
import cn.com.zenvifen.network.model.response.OfficialNumberDetailResponse
import cn.com.zenvifen.network.model.response.OfficialNumberListResponse
import cn.com.zenvifen.network.model.response.OfficialVideoListResponse
import cn.com.zenvifen.network.model.response.OpenScreenResponse
import cn.com.zenvifen.network.model.response.PostCommentResponse
import cn.com.zenvifen.network.model.response.PraiseResponse
import cn.com.zenvifen.network.model.response.PreLiveListResponse
import cn.com.zenvifen.network.model.response.PreferListResponse
import cn.com.zenvifen.network.model.response.RewardResponse
import cn.com.zenvifen.network.model.response.SearchAudioResponse
import cn.com.zenvifen.network.model.response.SearchLiveResponse
import cn.com.zenvifen.network.model.response.SearchNewsResponse
import cn.com.zenvifen.network.model.response.SearchOfficialResponse
import cn.com.zenvifen.network.model.response.SearchProgramResponse
import cn.com.zenvifen.network.model.response.SearchTravelResponse
import cn.com.zenvifen.network.model.response.SearchVideoResponse
import cn.com.zenvifen.network.model.response.ServiceInfoResponse
import cn.com.zenvifen.network.model.response.ServicePointResponse
import cn.com.zenvifen.network.model.response.SetLikeForHostResponse
import cn.com.zenvifen.network.model.response.SetPassAgainResponse
import cn.com.zenvifen.network.model.response.SetUnlikeForHostResponse
import cn.com.zenvifen.network.model.response.SubCommentResponse
import cn.com.zenvifen.network.model.response.ThirdLoginResponse
import cn.com.zenvifen.network.model.response.ThirdPartRoadConditionBean
import cn.com.zenvifen.network.model.response.UnCheckNewsResponse
import cn.com.zenvifen.network.model.response.UpdateUserResponse
import cn.com.zenvifen.network.model.response.UserMessageResponse
import cn.com.zenvifen.network.model.response.VideoPlayResponse
import cn.com.zenvifen.network.model.response.VoiceColumnListResponse
import cn.com.zenvifen.network.model.response.VoiceDescOutResponse
import cn.com.zenvifen.network.model.response.VoiceDescriptionResponse
import cn.com.zenvifen.network.model.response.VoiceListResponse
import cn.com.zenvifen.network.model.response.VoicePackageListResponse

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths resolve by Retrofit's rule: one starting with a slash replaces any path on the base URL,
 * one without a slash is appended to the base URL's path, and a full URL ignores the base URL
 * entirely. The two relative forms reach the same address only when the base URL has no path of
 * its own.
 */
interface IMainRestService {

    /**
     * Takes no parameters, so this POST goes out with an empty body, and the reply is parsed
     * straight into LiveGiftResponse.
     */
    @POST("/v2/gift/giftList")
    fun getLiveGiftList() : Observable<LiveGiftResponse>

    /**
     * This path has no leading slash, so it is appended to the base URL's path instead of starting
     * at the host root as most neighbouring paths do.
     */
    @POST("v2/gift/giftBuy")
    fun giftBuy(@Body request: GiftBuyRequest) : Observable<NormalResponse>

    @POST("/v2/account/reward")
    fun reward(@Body request: RewardRequest) : Observable<RewardResponse>

    /**
     * 获取用户信息
     */
    @POST("/v2/user/getUserInfo")
    fun getUserInfo(@Body request: GetUserInfoRequest): Observable<GetUserInfoResponse>

    /**
     * 登录
     */
    @POST("/v2/user/login2")
    fun login(@Body request: LoginRequest): Observable<LoginResponse>

    /**
     * 获取验证码
     */
    @POST("/v3/appUser/sendSms")
    fun getLoginCode(@Body request: GetLoginCodeRequest): Observable<NormalResponse>

    /**
     * 使用验证码登录
     */
    @POST("/v3/appUser/loginMobile")
    fun loginCode(@Body request: LoginPhoneCodeRequest): Observable<LoginPhoneCodeResponse>

    /**
     * 获取用户信息
     */
    @POST("/v2/account/user/info2")
    fun accountUserInfo(@Body request: AccountUserInfoRequest): Observable<AccountUserInfoResponse>

    /**
     * 更新用户信息
     */
    @POST("/v2/account/update/userinfo")
    fun updateUserInfo(@Body request: UpdateUserRequest): Observable<UpdateUserResponse>

    /**
     * 调转page页面直播数据
     */
    @POST("/v2/program/getProgram")
    fun getLiveProgram(@Body request: GetLiveProgramRequest) : Observable<LiveProgramResponse>

    /**
     * 获取IM用户签名
     */
    @POST("/v2/account/getIMUserSig")
    fun getUserSig(@Body request: GetUserSigRequest) : Observable<GetUserSigResponse>

    /**
     * 设置密码
     */
    @POST("/v2/user/setPassAgain")
    fun setPassAgain(@Body request: SetPassAgainRequest) : Observable<SetPassAgainResponse>

    /**
     * 设置提醒
     */
    @POST("/v2/account/notice/set")
    fun setNotice(@Body request: SetNoticeRequest) : Observable<NormalResponse>

    /**
     * 是否提醒
     */
    @POST("/v2/account/notice")
    fun notice(@Body request: NoticeRequest) : Observable<NoticeResponse>

    /**
     * 发送消息
     */
    @POST("/v2/user/sendmessage")
    fun sendMessage(@Body request: SendMessageRequest) : Observable<NormalResponse>

    /**
     * 校验验证码
     */
    @POST("/v2/user/checkVercode")
    fun checkCode(@Body request: CheckCodeRequest) : Observable<NormalResponse>

    /**
     * 调转page页面服务点数据
     */
    @POST("/v2/program/servicePoint")
    fun servicePoint(@Body request: ServicePointRequest) : Observable<ServicePointResponse>

    /**
     * 获取全部节目
     */
    @POST("/v2/program/getAllProgram")
    fun allProgram(@Body request: AllProgramRequest) : Observable<AllProgramResponse>

    /**
     * 调转page词条数据
     */
    @POST("/v2/program/getInteractionByThree")
    fun getInterActionByThree(@Body request: GetInterActionRequest) : Observable<InterActionResponse>

    /**
     * Posts to the same follow path and verb as addFollow but with SetLikeForHostRequest, and
     * parses the reply as SetLikeForHostResponse. The two methods differ only in which body fields
     * are serialized and which reply fields are read, so moving that endpoint means editing both
     * annotations.
     */
    @POST("/v2/account/addFollow")
    fun setLikeForHost(@Body request: SetLikeForHostRequest) : Observable<SetLikeForHostResponse>

    /**
     * Reuses SetLikeForHostRequest as its body and shares the unattention path with unAttention,
     * which reads the same endpoint's reply only as NormalResponse.
     */
    @POST("/v2/account/unattention")
    fun setUnlikeForHost(@Body request: SetLikeForHostRequest) : Observable<SetUnlikeForHostResponse>

    @POST("/v2/account/addFollow")
    fun addFollow(@Body request: AddfollowRequest) : Observable<AddfollowResponse>

    @POST("/v2/host/hostDymaic")
    fun getHostDynamic(@Body request: HostDymaicRequest) : Observable<HostDynamicResponse>

    @POST("/v2/host/hostDymaicComment")
    fun getHostDymaicCommentDetail(@Body request: HostDymaicCommentDetailRequest) : Observable<HostDymaicCommentDetailResponse>

    /**
     * Sits under the page prefix while the surrounding dynamic and comment calls sit under host,
     * so a change of prefix has to be made on each method separately.
     */
    @POST("/v2/page/hostDynamicPraise")
    fun hostDynamicPraise(@Body request: HostDynamicPraiseRequest) : Observable<HostDynamicPraiseResponse>

    @POST("/v2/host/v3praise")
    fun givePraise(@Body request: GivePraiseRequest) : Observable<PraiseResponse>

    /**
     * 获取审核信息
     */
    @POST("/v2/auditing/getAuditingInfo")
    fun auditingInfo(@Body request: AuditingInfoRequest) : Observable<AuditingInfoResponse>

    /**
     * The body is a raw map instead of a request class, so keys and value types are not checked at
     * compile time and must match what the server expects. The reply is parsed only into
     * BaseResponse, so callers see no fields beyond the ones that type declares.
     */
    @POST("/v2/host/hostDymaicDelete")
    fun deleteHostDynamic(@Body params: HashMap<String,Any>) : Observable<BaseResponse>

    @POST("/v2/auditing/diverAuditing")
    fun driverAuditing(@Body request: DiverAuditingRequest) : Observable<NormalResponse>


    /**
     * Uses the same raw-map body as deleteHostDynamic: the map is handed whole to the converter,
     * so a key the caller leaves out is simply absent from the body.
     */
    @POST("/v2/comment/list")
    fun getHistoryComments(@Body params: HashMap<String,Any>) : Observable<HistoryCommentResponse>

    @POST("/v2/news/subcomment")
    fun subComment(@Body request: SubCommentRequest) : Observable<SubCommentResponse>

    @POST("/v2/host/comment/get")
    fun getAllComments(@Body request: GetAllCommentRequest) : Observable<AllCommentResponse>

    @POST("/v2/news/comment")
    fun postComment(@Body request: PostCommentRequest) : Observable<PostCommentResponse>

    @POST("/v2/account/unattention")
    fun unAttention(@Body request: UnAttentionRequest) : Observable<NormalResponse>


    /**
     * A GET that carries the code as its only query parameter, URL-encoded by Retrofit. The reply
     * is unwrapped as the generic HttpResponse with a String payload, not as one of the dedicated
     * response classes used elsewhere.
     */
    @GET("/v3/appUser/bindWx")
    fun bindWx(@Query("code") code : String) : Observable<HttpResponse<String>>

    @POST("/v2/comment/common/delete")
    fun deleteComment(@Body request: DeleteRequest) : Observable<NormalResponse>

    /**
     * Like the two map calls after it, this path has no leading slash. The reply reuses
     * AddPlayCountResponse, the same type parsed by focusOfficical and addPlayCount.
     */
    @POST("v2/map/add")
    fun postRouteCondition(@Body request: RouteConditionRequest) : Observable<AddPlayCountResponse>

    @POST("v2/map/info")
    fun getRoadConditions(@Body request: GetRoadConditionRequest) : Observable<GetRoadConditionResponse>

    /**
     * The full URL in the annotation makes Retrofit ignore the base URL for this one call. Each
     * map entry becomes one request header, and the reply is still decoded by the same converter
     * set as every other method.
     */
    @GET("http://traffic.example/jsapi/marker")
    fun getRoadConditionsFromThirdPart(@HeaderMap params : HashMap<String,String>) : Observable<ThirdPartRoadConditionBean>

    /**
     * Has a leading slash, unlike the neighbouring map add, info and message calls, so it is
     * resolved from the host root.
     */
    @POST("/v2/map/history")
    fun getHistory(@Body request: HistoryRequest) : Observable<HistoryResponse>

    /**
     * Takes no parameters and has no leading slash, so the POST carries an empty body and its path
     * hangs off the base URL's path.
     */
    @POST("v2/map/message")
    fun getMapNews() : Observable<MapNewsResponse>

    @POST("/v3/pushBinding/binding")
    fun bindPushState(@Body request: BindingRequest) : Observable<BindingResponse>

    @POST("/v3/pushBinding/switch")
    fun pushBind(@Body request: PushBindRequest) : Observable<NormalResponse>

    @POST("/v3/video/focusOfficial")
    fun focusOfficical(@Body request: FocusOfficialRequest) : Observable<AddPlayCountResponse>

    /**
     * A parameterless POST, so the request carries an empty body and no client-side input shapes
     * the reply.
     */
    @POST("/v3/news/newsCloumnRecommend")
    fun channelRecommend() : Observable<ChannelRecommendResponse>

    @POST("/v3/userPrefer/addUserPrefer")
    fun addUserPrefer(@Body request: AddUserPreferRequest) : Observable<NormalResponse>

    /**
     * Uses GET, while the neighbouring preference calls haveSetPrefer and getUserPrefer are POSTs
     * with empty bodies; the verb here has to match what the server accepts for this path.
     */
    @GET("/v3/userPrefer/preferList")
    fun getPreferList() : Observable<PreferListResponse>

    @GET("/v3/news/getCloumnCity")
    fun getCityColumn() : Observable<CityColumnResponse>

    /**
     * Retrofit turns the Int into text with toString and URL-encodes it into the path segment, so
     * id 12 produces a request whose path ends in /12.
     */
    @GET("/v3/news/newsBannerAndTopList/{newsColumnId}")
    fun getNewsTop(@Path("newsColumnId") id : Int) : Observable<NewsBannerAndTopListResponse>

    @POST("/v3/news/newsList")
    fun middleNews(@Body request: MiddleNewsListRequest) : Observable<MiddleNewsListResponse>

    /**
     * Returns NewsColumnResponse like getNewsColumn, but through a POST to newsCloumnList instead
     * of a GET to getAllCloumn. Because the two share a reply type, a field added to that type is
     * parsed from both endpoints.
     */
    @POST("/v3/news/newsCloumnList")
    fun myChannel() : Observable<NewsColumnResponse>

    @POST("/v3/userMessage/list")
    fun message(@Body request: MessageRequest) : Observable<MessageResponse>

    @POST("/v3/userMessage/messageDelete")
    fun deleteMessage(@Body request: DeleteMessageRequest) : Observable<NormalResponse>

    /**
     * Also places the id as the last path segment: id 7 gives the userMessage path ending in /7,
     * and no body is sent.
     */
    @GET("/v3/userMessage/{id}")
    fun messageRead(@Path("id") id : Int) : Observable<UserMessageResponse>

    @POST("/v2/program/getProgramChoise")
    fun getProgramDetails(@Body request: GetProgramDetailsRequest) : Observable<GetProgramDetailsResponse>

    @POST("/v3/news/addNewsCloumn")
    fun addNewsCloumn(@Body request: AddNewsCloumnRequest) : Observable<NormalResponse>

    @POST("/v3/voice/voicePackageList")
    fun getVoicePackageList(@Body request: VoicePackageListRequest) : Observable<VoicePackageListResponse>

    @POST("/v3/news/updateReadStatus")
    fun updateReadStatus(@Body request: UpdateReadStatusRequest) : Observable<NormalResponse>

    @POST("/v3/userPrefer/haveSetOrNo")
    fun haveSetPrefer() : Observable<HaveSetPreferResponse>


    /**
     * Parameterless like haveSetPrefer, so both calls send an empty POST body.
     */
    @POST("/v3/userPrefer/getUserPrefer")
    fun getUserPrefer() : Observable<GetUserPreferResponse>


    @POST("/v3/appUser/bindPhone")
    fun bindPhone(@Body request: BindPhoneRequest) : Observable<BindPhoneResponse>

    @POST("/v3/live/broadcast/liveBroadcastDesc")
    fun getLiveDetail(@Body request: LiveDescRequest) : Observable<LiveDetailResponse>

    @POST("/v3/homePage/homePageList")
    fun getHomeBanner() : Observable<BannerResponse>

    /**
     * Shares VideoPlayRequest with getHomeVideoList but posts to a different path and parses
     * HomeVideoResponse, so a field added to that request class reaches both endpoints.
     */
    @POST("/v3/homePage/homePageVideoList")
    fun getHomeVideo(@Body request: VideoPlayRequest) : Observable<HomeVideoResponse>

    @POST("/v3/news/approveNews")
    fun approveNews(@Body request: ApproveNewsRequest) : Observable<NormalResponse>

    @POST("/v3/live/broadcast/liveBroadcastList")
    fun getLiveList(@Body request: LiveListRequest) : Observable<LiveListResponse>

    /**
     * Shares LiveListRequest with getLiveList; only the path and the reply type differ between the
     * two.
     */
    @POST("/v3/live/broadcast/previewList")
    fun getPreLiveList(@Body request: LiveListRequest) : Observable<PreLiveListResponse>

    @POST("/v3/live/broadcast/getProductInfo")
    fun getLiveGoodsList(@Body request: LiveShoppingRequest) : Observable<LiveShoppingResponse>

    /**
     * Seven search methods post the same SearchRequest to this single path, and each parses the
     * reply into its own declared response type. For example, calling searchVideo instead of
     * searchAudio with the same request sends an identical request; only the parsing differs, so
     * the request the caller builds decides what data comes back.
     */
    @POST("/v3/search/searchData")
    fun searchAudio(@Body request: SearchRequest) : Observable<SearchAudioResponse>

    @POST("/v3/search/searchData")
    fun searchLive(@Body request: SearchRequest) : Observable<SearchLiveResponse>

    @POST("/v3/search/searchData")
    fun searchVideo(@Body request: SearchRequest) : Observable<SearchVideoResponse>

    @POST("/v3/search/searchData")
    fun searchProgram(@Body request: SearchRequest) : Observable<SearchProgramResponse>

    @POST("/v3/search/searchData")
    fun searchTravel(@Body request: SearchRequest) : Observable<SearchTravelResponse>

    @POST("/v3/search/searchData")
    fun searchNews(@Body request: SearchRequest) : Observable<SearchNewsResponse>

    @POST("/v3/search/searchData")
    fun searchOfficial(@Body request: SearchRequest) : Observable<SearchOfficialResponse>

    @POST("/v3/serviceIndex/serviceIndexList")
    fun serviceInfo() : Observable<ServiceInfoResponse>

    /**
     * Every map entry becomes a query parameter whose value is converted with toString and
     * URL-encoded. HashMap has no fixed iteration order, so the order of parameters in the URL can
     * change between calls.
     */
    @GET("/v3/appUser/loginThirdPart")
    fun wxLogin(@QueryMap params : HashMap<String,Any>) : Observable<ThirdLoginResponse>

    @POST("/v3/video/videoList")
    fun getHomeVideoList(@Body request: VideoPlayRequest) : Observable<VideoPlayResponse>

    @POST("/v3/homePage/openScreenList")
    fun openScreen(@Body request: OpenScreenRequest) : Observable<OpenScreenResponse>

    /**
     * This count call and the two after it return NormalResponse. Each still has to be subscribed,
     * because an Observable nobody subscribes to never issues its request.
     */
    @POST("/v3/voice/voiceFactCount")
    fun getVoiceFactCount(@Body request: VoiceFactCountRequest) : Observable<NormalResponse>

    @POST("/v3/video/videoFactCount")
    fun videoFactCount(@Body request: VideoFactCountRequest) : Observable<NormalResponse>

    @POST("/v3/live/broadcast/liveBroadcastFactCount")
    fun setLiveCount(@Body request: SetLiveCountRequest) : Observable<NormalResponse>

    @POST("/v3/voice/voiceList")
    fun getVoiceList(@Body request: VoiceListRequest) : Observable<VoiceListResponse>

    @POST("/v3/voice/voiceDescOut")
    fun getVoiceDescOut(@Body request: VoiceDescOutRequest) : Observable<VoiceDescOutResponse>

    /**
     * Takes the same OpenScreenRequest and parses the same OpenScreenResponse as openScreen; only
     * the path tells the two apart.
     */
    @POST("/v3/homePage/popupScreenList")
    fun popScreen(@Body request: OpenScreenRequest) : Observable<OpenScreenResponse>

    /**
     * The Int id is appended after voiceDescription as a URL-encoded path segment, and the GET
     * carries no body.
     */
    @GET("/v3/voice/voiceDescription/{id}")
    fun getDescription(@Path("id") id: Int) : Observable<VoiceDescriptionResponse>

    @POST("/v2/host/getCirByHostId")
    fun getCirByHost(@Body request: GetCirByHostRequest): Observable<GetCirByHostResponse>

    @POST("/v3/voice/voiceColumnList")
    fun getColumnList() : Observable<VoiceColumnListResponse>

    @POST("/v3/officialNumber/officialNumberDetail")
    fun officialNumDetail(@Body request: OfficialNumberDetailRequest) : Observable<OfficialNumberDetailResponse>

    @POST("/v3/officialNumber/officialNumberList")
    fun officialNumberList(@Body request: OfficialNumberListRequest) : Observable<OfficialNumberListResponse>

    @POST("/v3/officialNumber/officialNumberVideoAndVoice")
    fun officialVideoList(@Body request: OfficialVideoListRequest) : Observable<OfficialVideoListResponse>

    @POST("/v3/officialNumber/officialNumberFocusList")
    fun focusList(@Body request: OfficialFocusListRequest) : Observable<OfficialFocusListResponse>


    /**
     * Takes the plain BaseRequest as its body instead of a dedicated request class, so only the
     * fields that class declares are sent.
     */
    @POST("/v3/news/getUnCheckNews")
    fun uncheckNews(@Body request: BaseRequest): Observable<UnCheckNewsResponse>

    @POST("/v2/host/upDynamic")
    fun upDynamic(@Body request: UpDynamicRequest) : Observable<NormalResponse>

    /**
     * Parses its reply into the same AddPlayCountResponse used by postRouteCondition and
     * focusOfficical, so a change to that class affects all three calls.
     */
    @POST("/v3/news/addPlayCount")
    fun addPlayCount(@Body request: AddPlayCountRequest) : Observable<AddPlayCountResponse>

    /**
     * A GET with no parameters, whereas myChannel reaches the same NewsColumnResponse through a
     * POST with an empty body.
     */
    @GET("/v3/news/getAllCloumn")
    fun getNewsColumn() : Observable<NewsColumnResponse>

}
