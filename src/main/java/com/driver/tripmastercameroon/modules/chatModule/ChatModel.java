package com.driver.tripmastercameroon.modules.chatModule;

/**
 * One chat message as stored under Chats/&lt;trip&gt;/ in the Realtime Database (keys text, from,
 * timeStamp, is_read, is_user, user_name), read with a no-arg constructor; time, userID and
 * viewType are set by the chat screen for display (view type 0 is the driver's own message, 1 the
 * other side's).
 */
public class ChatModel {
    private String text;
    private String from;
    /**
     * A primitive: a message stored without timeStamp reads as 0, the epoch start.
     */
    private long timeStamp;
    /**
     * Primitives: a missing is_read or is_user reads as false.
     */
    private boolean is_read;
    private boolean is_user;
    private String user_name;
    private String time;
    private String userID;
    private int viewType;

    public ChatModel() {
    }

    public String getText() {
        return text;
    }

    /**
     * The message shown in the list: the stored text.
     */
    public String getMessage() {
        return text;
    }

    /**
     * The sender's Firebase id.
     */
    public String getFrom() {
        return from;
    }

    /**
     * Epoch milliseconds of sending.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isIs_read() {
        return is_read;
    }

    /**
     * True for a message sent by the rider.
     */
    public boolean isIs_user() {
        return is_user;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Only 0 and 1 are given a meaning by this class.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
