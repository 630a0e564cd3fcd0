/*
 * Builds fixed lists of resource IDs and beans for the comment and shop-filter screens. Each call
 * returns a new list, so a caller may change it without affecting other callers.
 */
package com.zenrevex.c.utils;

import com.zenrevex.c.R;
import com.zenrevex.c.bean.ArrivalFilterBean;
import com.zenrevex.c.bean.CommentStarBean;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {
    /**
     * Returns seven comment tag string resource IDs, in the order they are added.
     */
    public static List<Integer> getCommentTagList() {
        List<Integer> commentTagList = new ArrayList<>();
        commentTagList.add(R.string.comment_tag1);
        commentTagList.add(R.string.comment_tag2);
        commentTagList.add(R.string.comment_tag3);
        commentTagList.add(R.string.comment_tag4);
        commentTagList.add(R.string.comment_tag5);
        commentTagList.add(R.string.comment_tag6);
        commentTagList.add(R.string.comment_tag7);
        return commentTagList;
    }
    /**
     * Returns five star levels. Each pairs an index from 0 to 4 with its own star drawable and
     * label string, so a rating index can be used directly as a list position.
     */
    public static List<CommentStarBean> getCommentStarList() {
        List<CommentStarBean> commentStarBeanList = new ArrayList<>();
        commentStarBeanList.add(new CommentStarBean(0,R.drawable.comment_star1,R.string.comment1));
        commentStarBeanList.add(new CommentStarBean(1,R.drawable.comment_star2,R.string.comment2));
        commentStarBeanList.add(new CommentStarBean(2,R.drawable.comment_star3,R.string.comment3));
        commentStarBeanList.add(new CommentStarBean(3,R.drawable.comment_star4,R.string.comment4));
        commentStarBeanList.add(new CommentStarBean(4,R.drawable.comment_star5,R.string.comment5));
        return commentStarBeanList;
    }

    public static List<ArrivalFilterBean> getShopSort() {
        List<ArrivalFilterBean> filterList = new ArrayList<>();
        // The names array and the ID array are parallel, and the loop reads both at index i, so
        // the two must keep the same length and order. The final no-limit entry is paired with an
        // empty ID.
        int[] orderNames = {R.string.order_distance,
                R.string.order_sales_volume,
                R.string.order_comment,
                R.string.filter_no_limit};
        String[] orderIds = {"1","2","3",""};
        for (int i = 0;i < orderNames.length;i++)
            filterList.add(new ArrivalFilterBean(orderNames[i],orderIds[i]));
        return filterList;
    }

    /**
     * Built the same way as getShopSort: three names paired by index with three IDs, where the
     * no-limit entry again gets an empty ID.
     */
    public static List<ArrivalFilterBean> getShopType() {
        List<ArrivalFilterBean> filterList = new ArrayList<>();
        int[] shopTypeNames = {R.string.type_car,
                R.string.type_shop,
                R.string.filter_no_limit};
        String[] shopTypeIds = {"0","1",""};
        for (int i = 0;i < shopTypeNames.length;i++)
            filterList.add(new ArrivalFilterBean(shopTypeNames[i],shopTypeIds[i]));
        return filterList;
    }
}
