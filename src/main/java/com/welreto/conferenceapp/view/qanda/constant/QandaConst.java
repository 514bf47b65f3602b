package com.welreto.conferenceapp.view.qanda.constant;

public class QandaConst {

    /**
     * This key's string value is "lectureId", so readers must use the constant rather than a
     * literal matching its name.
     */
    public static final String QANDA_ITEMS_ARRAY = "lectureId";

}
