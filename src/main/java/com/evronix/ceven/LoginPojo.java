/*
 * Holds the login answer as Gson fills it by field name: a status where "0" means success, the
 * backend's message, the customer's points and the user details.
 */
package com.evronix.ceven;

/**
 * The backend's answer to request=login, kept as "customerData" once the customer has signed in.
 */
public class LoginPojo {

    private String status;

    private String msg;

    private String points;

    private User_details user_details;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getPoints() {
        return points;
    }

    public User_details getUser_details() {
        return user_details;
    }
}
