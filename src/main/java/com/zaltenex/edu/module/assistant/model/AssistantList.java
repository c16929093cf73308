package com.zaltenex.edu.module.assistant.model;

import com.zaltenex.im.user.User;

import java.util.ArrayList;
import java.util.List;

public class AssistantList {
    private List<User> users;

    public AssistantList(List<User> users) {
        this.users = users;
    }

    /**
     * A new list each call, so callers may add to it.
     */
    public List<User> getUsers() {
        return users == null ? new ArrayList<User>() : new ArrayList<>(users);
    }
}
