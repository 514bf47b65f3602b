/*
 * Links each supported app language to its short code, a view id resource and a string resource
 * for its Firebase channel. The two static lookups turn a stored code or a selected view id back
 * into the matching constant.
 */
package com.welreto.conferenceapp.model.enums;

import com.welreto.conferenceapp.R;

public enum Language {

    PL("pl", R.id.langPolish, R.string.firebase_channel_pl),
    EN("en", R.id.langEnglish, R.string.firebase_channel_en);

    private final String code;
    private final Integer id;
    private final Integer firebaseChannelId;

    Language(String code, Integer id, Integer firebaseChannelId) {
        this.code = code;
        this.id = id;
        this.firebaseChannelId = firebaseChannelId;
    }

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public Integer getFirebaseChannelId() {
        return firebaseChannelId;
    }

    /**
     * The match is exact and case-sensitive, so "PL" or "pl-PL" throws IllegalArgumentException,
     * and a null code throws NullPointerException from the string switch.
     */
    public static Language getByCode(String code) {
        switch (code) {
            case "pl":
                return PL;
            case "en":
                return EN;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Follows the same contract for view ids: any id other than the two language ids throws, and a
     * null id fails when it is unboxed for the switch.
     */
    public static Language getById(Integer id) {
        switch (id) {
            case R.id.langPolish:
                return PL;
            case R.id.langEnglish:
                return EN;
            default:
                throw new IllegalArgumentException();
        }
    }

}
