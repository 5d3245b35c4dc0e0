/*
 * Read-only holder for a list of messages, each carrying a title and an info text.
 */
package com.elrobex.mbok.db.model;

import java.util.List;

public class MessageContainer{
    List<Message> messageList;

    public List<Message> getMessageList() {
        return messageList;
    }

    public static class Message{
        String title;
        String info;

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }
    }
}
