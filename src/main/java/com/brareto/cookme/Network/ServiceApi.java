/*
 * Declares the app's backend calls as a Retrofit interface. Each method maps to one relative path,
 * sends its arguments as a URL-encoded form body, and returns a Call whose reply is converted into
 * the named response model. A Call runs once, through execute or enqueue, so a retry needs
 * clone(). Form field names come from Urls.Keys constants or from literals with the same text;
 * either way, the string in the annotation is the name the server sees. A lang field goes with
 * most calls, but not with logout, billDelegate, updateLocation, getCart, notification, the three
 * nearest searches or the two GET methods.
 */
package com.brareto.cookme.Network;

import com.brareto.cookme.Models.AcceptOrderResponse;
import com.brareto.cookme.Models.AddProductResponse;
import com.brareto.cookme.Models.AddSubCategoryResponse;
import com.brareto.cookme.Models.BillDelegateResponse;
import com.brareto.cookme.Models.CitiesResponse;
import com.brareto.cookme.Models.Comission.ComissionModel;
import com.brareto.cookme.Models.CommentResponse;
import com.brareto.cookme.Models.ConfirmPasswordResponse;
import com.brareto.cookme.Models.ContactUsResponse;
import com.brareto.cookme.Models.DeleteOrderUserResponse;
import com.brareto.cookme.Models.DeleteProductResponse;
import com.brareto.cookme.Models.ForgetPasswordResponse;
import com.brareto.cookme.Models.GetAppInfoResponse;
import com.brareto.cookme.Models.GetCardResponse;
import com.brareto.cookme.Models.GetCategoriesResponse;
import com.brareto.cookme.Models.GetCopyrightsResponse;
import com.brareto.cookme.Models.GetOrderDetailsResponse;
import com.brareto.cookme.Models.GetProductResponse;
import com.brareto.cookme.Models.GetSocialsResponse;
import com.brareto.cookme.Models.GetSubCategoryResponse;
import com.brareto.cookme.Models.LoginResponse;
import com.brareto.cookme.Models.LogoutResponse;
import com.brareto.cookme.Models.NotificationResponse;
import com.brareto.cookme.Models.OrderAcceptDelegateResponse;
import com.brareto.cookme.Models.OrderCancelDelegateResponse;
import com.brareto.cookme.Models.OrderDelegateResponse.DelegateOrderResponse;
import com.brareto.cookme.Models.OrderDetailsDelegateResponse;
import com.brareto.cookme.Models.OrderFinishDelegateResponse;
import com.brareto.cookme.Models.OrderProviderResponse.ProviderOrdersResponse;
import com.brareto.cookme.Models.OrderUpdateStatusDelegateResponse;
import com.brareto.cookme.Models.OrderUserResponse.OrderDetailsResponse;
import com.brareto.cookme.Models.OrderUserResponse.OrdersResponse;
import com.brareto.cookme.Models.ProfileResponse.PasswordResponse;
import com.brareto.cookme.Models.ProfileResponse.ProfileResponse;
import com.brareto.cookme.Models.RateResponse;
import com.brareto.cookme.Models.RegisterResponse;
import com.brareto.cookme.Models.RequestOrderUserResponse;
import com.brareto.cookme.Models.RequestProductResponse;
import com.brareto.cookme.Models.SentInfoBankResponse;
import com.brareto.cookme.Models.StatusResponse;
import com.brareto.cookme.Models.SubCategoriesResponse;
import com.brareto.cookme.Models.SubCategoryUserResponse;
import com.brareto.cookme.Models.SubscriptionCostProviderResponse;
import com.brareto.cookme.Models.UpdateLocationResponse;
import com.brareto.cookme.Models.UpdateProductResponse;
import com.brareto.cookme.Models.UpdateQuantityResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ServiceApi {

    /**
     * The server matches form fields by name, so parameter order only sets their order in the
     * body. A null argument is left out of the body rather than sent as empty text. type,
     * device_id and device are literals equal to Urls.Keys.TYPE, DEVICE_ID and DEVICE.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<LoginResponse> login(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("type") String type,
            @Field("device_id") String device_id,
            @Field("device") String device,
            @Field("lang") String lang

    );

    /**
     * Sends password and password_confirmation as given, with no check on this side that they
     * match. area_id travels as text, like every other id in this interface.
     */
    @FormUrlEncoded
    @POST("api/register")
    Call<RegisterResponse> register(
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("password_confirmation") String password_confirmation,
            @Field("area_id") String area_id,
            @Field("device_id") String device_id,
            @Field("type") String type,
            @Field("lang") String lang,
            @Field("device") String device
    );

    /**
     * Takes only the phone number and lang.
     */
    @FormUrlEncoded
    @POST("api/forget_password")
    Call<ForgetPasswordResponse> forgetPassword(
            @Field("phone") String phone,
            @Field("lang") String lang
    );

    /**
     * The code goes out under the literal "code", equal to Urls.Keys.CODE. The new password pair
     * follows the same naming as register.
     */
    @FormUrlEncoded
    @POST("api/update_password")
    Call<ConfirmPasswordResponse> confirmPassword(
            @Field("code") String code,
            @Field("password") String password,
            @Field("password_confirmation") String password_confirmation,
            @Field("lang") String lang
    );

    /**
     * All five names are literals. "message" equals Urls.Keys.MESSAGE, and the rest equal their
     * key constants, so renaming a constant alone does not change this request.
     */
    @FormUrlEncoded
    @POST("api/contact_us")
    Call<ContactUsResponse> contactUs(
            @Field("user_id") String user_id,
            @Field("name") String name,
            @Field("email") String email,
            @Field("message") String message,            @Field("lang") String lang
    );

    /**
     * Static-content lookup that takes nothing but lang, yet is still sent as a POST form rather
     * than a GET.
     */
    @FormUrlEncoded
    @POST("api/site_copyright")
    Call<GetCopyrightsResponse> getCopyrights(
            @Field("lang") String lang
    );

    /**
     * Same form as getCopyrights, with lang alone. The area list it returns is where the area_id
     * sent by register and address comes from.
     */
    @FormUrlEncoded
    @POST("api/cities")
    Call<CitiesResponse> getCities(
            @Field("lang") String lang
    );


    @FormUrlEncoded
    @POST("api/socials")
    Call<GetSocialsResponse> getSocials(
            @Field("lang") String lang
    );

    @FormUrlEncoded
    @POST("api/app_info")
    Call<GetAppInfoResponse> getAppInfo(
            @Field("lang") String lang
    );

    /**
     * profile, name, phone, address and avatar all decode into ProfileResponse, so that one model
     * has to fit every one of those replies. Only password uses a different model.
     */
    @FormUrlEncoded
    @POST("api/profile_data")
    Call<ProfileResponse> profile(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.LANG) String lang


    );

    @FormUrlEncoded
    @POST("api/change_name")
    Call<ProfileResponse> name(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field("name") String name,
            @Field(Urls.Keys.LANG) String lang


    );

    /**
     * Decodes into PasswordResponse, which has no "data" field, so any profile content in the
     * reply is dropped.
     */
    @FormUrlEncoded
    @POST("api/change_password")
    Call<PasswordResponse> password(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.OLD_PASSWORD) String old_password,
            @Field(Urls.Keys.PASSWORD) String password,
            @Field(Urls.Keys.PASSWORD_CONFIRMATION) String password_confirmation,
            @Field(Urls.Keys.LANG) String lang


    );

    @FormUrlEncoded
    @POST("api/change_phone")
    Call<ProfileResponse> phone(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.PHONE) String phone,
            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Sends area_id under the same key constant that addSubCategory uses.
     */
    @FormUrlEncoded
    @POST("api/change_address")
    Call<ProfileResponse> address(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.AREA_ID) String area_id,
            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * The avatar goes out as a plain form string, not a multipart file. The caller must turn the
     * image into text, and a long value grows further once it is URL-encoded.
     */
    @FormUrlEncoded
    @POST("api/change_avatar")
    Call<ProfileResponse> avatar(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.AVATAR) String avatar,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Sends the user id and nothing else, so the reply text is not localised by lang.
     */
    @FormUrlEncoded
    @POST("api/logout")
    Call<LogoutResponse> logout(
            @Field(Urls.Keys.USER_ID) String user_id
    );

    /**
     * Seven form fields, all strings. cash and account_number are sent exactly as typed, with no
     * number formatting applied here.
     */
    @FormUrlEncoded
    @POST("api/sent_info_bank")
    Call<SentInfoBankResponse> sentInfoBank(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.NAME) String name,
            @Field(Urls.Keys.EMAIL) String email,
            @Field(Urls.Keys.BANK_NAME) String bank_name,
            @Field(Urls.Keys.CASH) String cash,


            @Field(Urls.Keys.ACCOUNT_NUMBER) String account_number,
            @Field(Urls.Keys.LANG) String lang

    );

    /**
     * user_id is an int here, and Retrofit converts it to its decimal text, so 42 is sent as "42".
     * subscriptionCostProvider reads this same path with GET. The reply decodes into
     * RequestOrderUserResponse.
     */
    @FormUrlEncoded
    @POST("api/provider_subscription_cost")
    Call<RequestOrderUserResponse> onSendCommision(
            @Field(Urls.Keys.USER_ID) int user_id,
            @Field(Urls.Keys.NAME) String name,
            @Field(Urls.Keys.EMAIL) String email,
            @Field(Urls.Keys.BANK_NAME) String bank_name,
            @Field(Urls.Keys.CASH) String cash,


            @Field(Urls.Keys.ACCOUNT_NUMBER) String account_number,
            @Field(Urls.Keys.LANG) String lang

    );

    /**
     * Both provider list calls decode into ProviderOrdersResponse and differ only in path.
     */
    @FormUrlEncoded
    @POST("api/provider_current_orders")
    Call<ProviderOrdersResponse> currentOrdersProvider(
            @Field(Urls.Keys.USER_ID) String user_id,            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/provider_done_orders")
    Call<ProviderOrdersResponse> doneOrdersProvider(
            @Field(Urls.Keys.USER_ID) String user_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Both detail calls, this one and getOrderDetailsClient, decode into GetOrderDetailsResponse.
     */
    @FormUrlEncoded
    @POST("api/order_details_provider")
    Call<GetOrderDetailsResponse> getOrderDetailsProvider(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * orderDetailsUser posts to this same path and decodes the reply into OrderDetailsResponse
     * instead, so one server reply feeds two models. A change to its JSON affects both.
     */
    @FormUrlEncoded
    @POST("api/order_details")
    Call<GetOrderDetailsResponse> getOrderDetailsClient(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Sends the same user_id, order_id and lang trio as the order action calls below. The reply
     * decodes into its own StatusResponse.
     */
    @FormUrlEncoded
    @POST("api/order_status")
    Call<StatusResponse> status(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Unlike doneOrdersDelegate, this call also sends the delegate's lat and lng as text, under
     * the keys "lat" and "lng".
     */
    @FormUrlEncoded
    @POST("api/my_orders_delegate")
    Call<DelegateOrderResponse> currentOrdersDelegate(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.LATITUDE) String lat,
            @Field(Urls.Keys.LONGITUDE) String lng,
            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * The delegate action calls from here to orderFinishDelegate all send user_id, order_id and
     * lang. Each one decodes into its own response type, so the JSON shapes of their replies can
     * differ.
     */
    @FormUrlEncoded
    @POST("api/accept_order_delegate")
    Call<OrderAcceptDelegateResponse> orderAcceptDelegate(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/order_cancel_delegate")
    Call<OrderCancelDelegateResponse> orderCancelDelegate(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/order_details_delegate")
    Call<OrderDetailsDelegateResponse> orderDetailsDelegate(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Sends no target status. Only the order and user ids go to the server.
     */
    @FormUrlEncoded
    @POST("api/update_order_status_delegate")
    Call<OrderUpdateStatusDelegateResponse> orderUpdateStatusDelegate(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/finish_order_delegate")
    Call<OrderFinishDelegateResponse> orderFinishDelegate(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Sends only user_id, with no lang.
     */
    @FormUrlEncoded
    @POST("api/bills_delegate")
    Call<BillDelegateResponse> billDelegate(
            @Field(Urls.Keys.USER_ID) String user_id
    );

    /**
     * Shares DelegateOrderResponse with currentOrdersDelegate but sends no coordinates.
     */
    @FormUrlEncoded
    @POST("api/orders_done_delegate")
    Call<DelegateOrderResponse> doneOrdersDelegate(
            @Field(Urls.Keys.USER_ID) String user_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Both user list calls decode into OrdersResponse and differ only in path.
     */
    @FormUrlEncoded
    @POST("api/current_orders_users")
    Call<OrdersResponse> currentOrdersUser(
            @Field(Urls.Keys.USER_ID) String user_id,            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/done_orders_users")
    Call<OrdersResponse> doneOrdersUser(
            @Field(Urls.Keys.USER_ID) String user_id,            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/order_details")
    Call<OrderDetailsResponse> orderDetailsUser(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Needs the same user_id and order_id pair as the detail call.
     */
    @FormUrlEncoded
    @POST("api/delete_order_user")
    Call<DeleteOrderUserResponse> deleteOrderUser(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * The provider-side accept; the delegate has its own accept at orderAcceptDelegate.
     */
    @FormUrlEncoded
    @POST("api/accept_order_provider")
    Call<AcceptOrderResponse> acceptOrder(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/categories")
    Call<GetCategoriesResponse> getCategories(
            @Field(Urls.Keys.USER_ID) String user_id, @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Unlike subCategoryUser, this sends no sub_category_id, only the user id and lang.
     */
    @FormUrlEncoded
    @POST("api/sub_category_details")
    Call<GetSubCategoryResponse> getSubCategory(
            @Field(Urls.Keys.USER_ID) String user_id, @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Eleven string fields. start_work, end_work, lat, lng and img all go out as text exactly as
     * the caller formats them. A null one is dropped from the body, not sent empty.
     */
    @FormUrlEncoded
    @POST("api/add_sub_category")
    Call<AddSubCategoryResponse> addSubCategory(
            @Field(Urls.Keys.NAME) String name,
            @Field(Urls.Keys.ADDRESS) String address,
            @Field(Urls.Keys.START_WORK) String start_work,
            @Field(Urls.Keys.END_WORK) String end_work,
            @Field(Urls.Keys.LATITUDE) String lat,
            @Field(Urls.Keys.LONGITUDE) String lng,
            @Field(Urls.Keys.CATEGORY_ID) String category_id,
            @Field(Urls.Keys.IMAGE) String img,
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.AREA_ID) String area_id,            @Field(Urls.Keys.LANG) String lang
    );


    /**
     * price is text, matching Product.getPrice() in OrderDetailsResponse, which also returns a
     * String.
     */
    @FormUrlEncoded
    @POST("api/create_product")
    Call<AddProductResponse> addProduct(

            @Field(Urls.Keys.IMAGE) String img,
            @Field(Urls.Keys.NAME) String name,
            @Field(Urls.Keys.PRICE) String price,
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.DESCRIPTION) String description,            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/delete_product")
    Call<DeleteProductResponse> deleteProduct(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.PRODUCT_ID) String product_id,            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Sends the whole product each time. Passing null for a field leaves it out of the body
     * entirely.
     */
    @FormUrlEncoded
    @POST("api/update_product")
    Call<UpdateProductResponse> updateProduct(

            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.PRODUCT_ID) String product_id,
            @Field(Urls.Keys.IMAGE) String img,
            @Field(Urls.Keys.NAME) String name,
            @Field(Urls.Keys.PRICE) String price,
            @Field(Urls.Keys.DESCRIPTION) String description,            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/details_product")
    Call<GetProductResponse> getProduct(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.PRODUCT_ID) String product_id,
            @Field(Urls.Keys.LANG) String lang
    );


    /**
     * Coordinates go out as text under "lat" and "lng", with no lang field.
     */
    @FormUrlEncoded
    @POST("api/update_lat_lng")
    Call<UpdateLocationResponse> updateLocation(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.LATITUDE) String lat,
            @Field(Urls.Keys.LONGITUDE) String lng
    );


    /**
     * Sends only user_id.
     */
    @FormUrlEncoded
    @POST("api/my_cart")
    Call<GetCardResponse> getCart(
            @Field(Urls.Keys.USER_ID) String user_id
    );

    /**
     * The cart id goes out as "cart_id" through Urls.Keys.CARD_ID. The reply reuses
     * DeleteProductResponse, the model of deleteProduct.
     */
    @FormUrlEncoded
    @POST("api/delete_product_cart")
    Call<DeleteProductResponse> deleteProductCard(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.CARD_ID) String cart_id,
            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * quantity is text. The caller formats the number, for example "3".
     */
    @FormUrlEncoded
    @POST("api/update_cart_quantity")
    Call<UpdateQuantityResponse> updateQuantity(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.CARD_ID) String cart_id,
            @Field(Urls.Keys.QUANTITY) String quantity,
            @Field(Urls.Keys.LANG) String lang
    );

    @FormUrlEncoded
    @POST("api/request_product")
    Call<RequestProductResponse> requestProduct(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.PRODUCT_ID) String product_id,
            @Field(Urls.Keys.QUANTITY) String quantity,
            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Sends an order_id along with the delivery coordinates. The reply model is also the one
     * onSendCommision returns.
     */
    @FormUrlEncoded
    @POST("api/request_order_user")
    Call<RequestOrderUserResponse> requestOrderUser(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.ORDER_ID) String order_id,
            @Field(Urls.Keys.LATITUDE) String lat,
            @Field(Urls.Keys.LONGITUDE) String lng,
            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * The three nearest searches take the same four fields and all decode into
     * SubCategoriesResponse, differing only in path. None of them sends lang.
     */
    @FormUrlEncoded
    @POST("api/nearest_subCategory")
    Call<SubCategoriesResponse> nearest(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.CATEGORY_ID) String category_id,
            @Field(Urls.Keys.LATITUDE) String lat,
            @Field(Urls.Keys.LONGITUDE) String lng
    );


    @FormUrlEncoded
    @POST("api/nearest_by_prices")
    Call<SubCategoriesResponse> nearestByPrices(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.CATEGORY_ID) String category_id,
            @Field(Urls.Keys.LATITUDE) String lat,
            @Field(Urls.Keys.LONGITUDE) String lng
    );

    @FormUrlEncoded
    @POST("api/nearest_byRate")
    Call<SubCategoriesResponse> nearestByRate(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.CATEGORY_ID) String category_id,
            @Field(Urls.Keys.LATITUDE) String lat,
            @Field(Urls.Keys.LONGITUDE) String lng
    );

    /**
     * Sends the viewer's coordinates together with the sub_category_id.
     */
    @FormUrlEncoded
    @POST("api/sub_category_details_user")
    Call<SubCategoryUserResponse> subCategoryUser(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.SUB_CATEGORY_ID) String sub_category_id,
            @Field(Urls.Keys.LATITUDE) String lat,
            @Field(Urls.Keys.LONGITUDE) String lng,
            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Sends the comment text as a form value under "comment".
     */
    @FormUrlEncoded
    @POST("api/comment_sub_category")
    Call<CommentResponse> comment(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.SUB_CATEGORY_ID) String sub_category_id,
            @Field(Urls.Keys.COMMENT) String comment,
            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * The rate value is sent as text under "rate".
     */
    @FormUrlEncoded
    @POST("api/rate_sub_category")
    Call<RateResponse> rate(
            @Field(Urls.Keys.USER_ID) String user_id,
            @Field(Urls.Keys.SUB_CATEGORY_ID) String sub_category_id,
            @Field(Urls.Keys.RATE) String rate,
            @Field(Urls.Keys.LANG) String lang
    );

    /**
     * Sends only user_id, with no lang.
     */
    @FormUrlEncoded
    @POST("api/notification_list")
    Call<NotificationResponse> notification(
            @Field(Urls.Keys.USER_ID) String user_id
    );

    @GET("api/provider_subscription_cost")
    Call<SubscriptionCostProviderResponse> subscriptionCostProvider();

    /**
     * Another parameterless GET, decoded into ComissionModel.
     */
    @GET("api/bank_info")
    Call<ComissionModel> onGetComission();

}
