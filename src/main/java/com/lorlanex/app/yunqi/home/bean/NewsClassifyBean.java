/*
 * Describes a news category tree: a root with id, code and name, and ClassifyChildren nodes that
 * nest to any depth through their own children lists. Only the child type is Serializable, so a
 * subtree can be written as one value while the root cannot.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.io.Serializable;
import java.util.List;

public class NewsClassifyBean {
    private String id;
    private String code;
    private String name;
    private List<ClassifyChildren> children;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ClassifyChildren> getChildren() {
        return children;
    }

    /**
     * Serializable also requires each field's runtime value to be serializable. The children list
     * must therefore be a serializable List implementation such as ArrayList, or writing the node
     * fails with NotSerializableException.
     */
    public static class ClassifyChildren implements Serializable {
        private String id;
        private String code;
        private String name;
        /**
         * This field is recursive: each child may hold its own children, so walking the tree needs
         * recursion or an explicit stack.
         */
        private List<ClassifyChildren> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ClassifyChildren> getChildren() {
            return children;
        }
    }
}
