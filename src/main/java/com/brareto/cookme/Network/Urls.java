/*
 * Collects the string constants the network layer shares: a base address, the form field names
 * that ServiceApi annotations use, and app identifiers. Each member is a compile-time constant.
 * The compiler copies its value into the code that uses it, so a change reaches callers only once
 * they are rebuilt.
 */
package com.brareto.cookme.Network;

public class Urls {
    /**
     * Retrofit resolves ServiceApi's paths, such as api/login, against its base URL. A base used
     * that way must end with a slash, and since those paths have no leading slash, they are
     * appended after it.
     */
    public static final String ENDPOINT = "https://backend.example/cookMe/";

    /**
     * Each value is the exact key the server receives. ServiceApi writes DEVICE_ID, TYPE, CODE,
     * DEVICE and MESSAGE as matching literals rather than using these constants, so renaming one
     * of those constants alone changes nothing on the wire.
     */
    public static class Keys {
        public static final String PHONE = "phone";
        public static final String USER_ID = "user_id";
        public static final String PASSWORD_CONFIRMATION = "password_confirmation";
        public static final String AREA_ID = "area_id";
        public static final String DEVICE_ID = "device_id";
        public static final String TYPE = "type";
        public static final String OLD_PASSWORD = "old_password";
        public static final String PASSWORD = "password";
        public static final String AVATAR = "avatar";
        public static final String NAME = "name";
        public static final String EMAIL = "email";
        public static final String BANK_NAME = "bank_name";
        public static final String CASH = "cash";
        public static final String ACCOUNT_NUMBER = "account_number";
        public static final String LANG = "lang";
        public static final String ORDER_ID = "order_id";
        public static final String LATITUDE = "lat";
        public static final String LONGITUDE = "lng";
        public static final String IMAGE = "img";
        public static final String ADDRESS = "address";
        public static final String START_WORK = "start_work";
        public static final String END_WORK = "end_work";
        public static final String CATEGORY_ID = "category_id";
        public static final String DESCRIPTION = "description";
        public static final String PRODUCT_ID = "product_id";
        public static final String PRICE = "price";
        /**
         * The value is "cart_id", the key deleteProductCard and updateQuantity send.
         */
        public static final String CARD_ID = "cart_id";
        public static final String QUANTITY = "quantity";
        public static final String SUB_CATEGORY_ID = "sub_category_id";
        public static final String CODE = "code";
        public static final String COMMENT = "comment";
        public static final String RATE = "rate";
        public static final String DEVICE = "device";
        public static final String MESSAGE = "message";




    }
    /**
     * APP is a full web address. The other entries are Android application ids.
     */
    public static class Packages {
        public static final String APP ="https://play.google.com/store/apps/details?id=com.brareto.track";
        public static final String WHATSAPP = "com.whatsapp";
        public static final String TWITTER = "com.twitter.android";
        public static final String INSTA = "com.instagram.android";
        public static final String FACEBOOK = "com.facebook.katana";
        public static final String GOOGLE_PLUS = "com.google.android.apps.plus";
        public static final String YOUTUBE = "com.google.android.youtube";
    }


}
