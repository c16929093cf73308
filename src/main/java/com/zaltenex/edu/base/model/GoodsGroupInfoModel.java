/*
 * Plain data holder with public fields for a goods group: its name, status values kept as ints,
 * several prices as floats, an end time and the ids of its goods.
 */
package com.zaltenex.edu.base.model;

import java.util.List;

/**
 * 商品组信息
 */
public class GoodsGroupInfoModel {
    public String name;
    public int course_type;
    public int bought_status;
    public int has_coupon;
    public int is_member_sales;
    public int user_member_count;
    public long activity_end_time;
    public float min_price;
    public float min_sale_price;
    public float max_sale_price;
    public float min_member_price;
    public float min_member_origin_price;
    public List<Long> goods_ids;
}
