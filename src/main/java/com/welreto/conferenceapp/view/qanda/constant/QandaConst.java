package com.welreto.conferenceapp.view.qanda.constant;

public class QandaConst {

    /**
     * Argument key under which a Q&A page gets its whole LectureModel.
     */
    public static final String LECTURE_MODEL = "lectureId";

}
