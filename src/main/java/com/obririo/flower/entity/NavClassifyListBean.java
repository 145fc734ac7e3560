/*
 * The server's category list: each category has an id, a title, the id of its group and a
 * description.
 */
package com.obririo.flower.entity;

import com.obririo.flower.base.BaseBean;

import java.util.List;

public class NavClassifyListBean extends BaseBean {
    private List<ClassifyListBean> data;

    public List<ClassifyListBean> getData() {
        return data;
    }

    public static class ClassifyListBean {
        private int id;
        private String title;
        private int parentid;
        private String des;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getParentid() {
            return parentid;
        }

        public String getDes() {
            return des;
        }
    }
}
