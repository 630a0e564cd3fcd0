/*
 * One page of a shop's reviews arrives as a flat list in data; every field of a review, grade and
 * time included, is kept as the text the reply sends.
 */
package com.zenrevex.c.bean;

import java.util.List;

/**
 * A page of a shop's reviews.
 */
public class ShopCommentListBean extends BaseBean {
    List<ShopCommentItem> data;

    public List<ShopCommentItem> getData() {
        return data;
    }

    public static class ShopCommentItem {
        String headPicture;
        String nickname;
        /**
         * grade is text, so a rating widget must parse it before use.
         */
        String grade;
        String createTime;
        String content;

        public String getHeadPicture() {
            return headPicture;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGrade() {
            return grade;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
