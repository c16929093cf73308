/*
 * Binds home navigation entries to a grid of menu tiles, each showing a name and an icon loaded
 * through GlideUtils. Taps go to HomeNavigationHelper. Entries whose first URL key starts with the
 * integral-center key also notify the host's OnEditListener first. Icon values without a scheme
 * marker are rewritten in place on the shared list, so the change persists across later binds.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.databinding.ModuleGridItemHomeMenuBinding;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.HomeNavigationHelper;
import com.lorlanex.app.yunqi.home.bean.NavigationContentBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHoler> {
    private Context mContext;
    private List<NavigationContentBean.NavigationContent> mList;
    private  OnEditListener mOnEditListener;

    public MenuAdapter(Context context, List<NavigationContentBean.NavigationContent> list,OnEditListener onEditListener) {
        mContext = context;
        mList = list;
        mOnEditListener=onEditListener;
    }

    @NonNull
    @Override
    public MenuHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleGridItemHomeMenuBinding binding = ModuleGridItemHomeMenuBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new MenuHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHoler holder, final int position) {
        TextUtil.setTextMedium(holder.mBinding.tvMenuName);
        holder.mBinding.tvMenuName.setText(mList.get(position).getName());
        if (!mList.get(position).getDefaultIcon().contains("https:") && !mList.get(position).getDefaultIcon().contains("http:")) {
            mList.get(position).setDefaultIcon("https:" + mList.get(position).getDefaultIcon());
        }
        GlideUtils.setImages(mList.get(position).getDefaultIcon(), holder.mBinding.ivMenuIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first URL key is examined. onlogin runs before the navigation helper,
                // so the host's handling comes first for integral-center tiles.
                NavigationContentBean.NavigationContent.KeyBean keyBean = mList.get(position).getUrl().get(0);
                if (keyBean.getKey().startsWith("AppHomeIntegralCenter")) {
                    mOnEditListener.onlogin();
                }
                HomeNavigationHelper.getInstance(mContext).onClick(mList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class MenuHoler extends RecyclerView.ViewHolder {
        ModuleGridItemHomeMenuBinding mBinding;

        public MenuHoler(ModuleGridItemHomeMenuBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
    /**
     * The host implements this callback to react when a tile whose first key starts with
     * AppHomeIntegralCenter is tapped.
     */
    public interface  OnEditListener{
        void  onlogin();
    }
}
