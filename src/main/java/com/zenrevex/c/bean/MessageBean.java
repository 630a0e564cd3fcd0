/*
 * One reply type serves both the list call and the single-message call; whichever field a reply
 * lacks stays null, so each caller reads only its own field.
 */
package com.zenrevex.c.bean;

import java.util.List;

/**
 * A page of messages (messageList) or one message with its content (message).
 */
public class MessageBean extends BaseBean {
    List<MessageItem> messageList;
    MessageItem message;

    public List<MessageItem> getMessageList() {
        return messageList;
    }

    public MessageItem getMessage() {
        return message;
    }

    /**
     * status 0 is unread.
     */
    public static class MessageItem {
        String id;
        String title;
        String content;
        String createTime;
        int status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only mutable field, so a loaded item's read state can be changed in place
         * without a new reply.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
