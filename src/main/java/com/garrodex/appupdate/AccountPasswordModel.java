package com.garrodex.appupdate;

import org.litepal.crud.LitePalSupport;

/**
 * A saved login (account and password in one line), listed by UpdatePopup.showLoginAccount to be copied.
 */
public class AccountPasswordModel extends LitePalSupport {
    /**
     * Account and password held together as one string in the LitePal table.
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
