/*
 * Holds one shared string constant so all callers use the same key text.
 */
package com.welreto.conferenceapp.view.agenda.constant;

public class AgendaConst {
    public static final String ADAPTER_ITEM_LIST  = "adapterItemList";
}
