/*
 * Shows a pay center screen listing purchasable game-gold items in a three-column grid and opens
 * DialogPaySelectionFragment when one is tapped. initView binds the views, onActivityCreated sets
 * the title and back button, hides the content panel and builds the adapter, and initData asks
 * GangPay for the item list. When a non-empty list arrives, it replaces mGameGoldList, reveals the
 * panel and refreshes the adapter. Each cell passes its item to the dialog as a serializable
 * argument.
 */
package com.qm.gangsdk.ui.view.gangcenter.pay;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qm.gangsdk.core.outer.common.callback.DataCallBack;
import com.qm.gangsdk.core.outer.common.entity.XLGameGoldBean;
import com.qm.gangsdk.core.outer.pay.GangPay;
import com.qm.gangsdk.ui.R;
import com.qm.gangsdk.ui.base.XLBaseFragment;
import com.qm.gangsdk.ui.utils.DensityUtil;
import com.qm.gangsdk.ui.utils.ImageLoadUtil;
import com.qm.gangsdk.ui.utils.ScreenSizeUtil;
import com.qm.gangsdk.ui.utils.XLToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GangCenterPayFragment extends XLBaseFragment {

    private ImageButton btnMenuLeft;
    private TextView tvTitle;
    private RelativeLayout RlPayCenterBackgroud;
    private RecyclerView recyclerViewPay;

    private BuyGameCoinAdapter mAdapter;
    /**
     * Shared backing list for the adapter; it is only replaced as a whole when the pay config
     * loads.
     */
    private List<XLGameGoldBean> mGameGoldList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_gangcenter_pay;
    }

    @Override
    protected void initData() {
        loading.show();
        GangPay.getInstance().getPayConfigInfo(new DataCallBack<List<XLGameGoldBean>>() {

            @Override
            public void onSuccess(int status, String message, List<XLGameGoldBean> data) {
                loading.dismiss();
                // A null or empty list leaves the panel hidden and the old list untouched, with no
                // message shown.
                if (data != null && !data.isEmpty()) {
                    RlPayCenterBackgroud.setVisibility(View.VISIBLE);
                    mGameGoldList.clear();
                    mGameGoldList.addAll(data);
                    // Uses mAdapter, which initRecyclerView creates in onActivityCreated.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String message) {
                loading.dismiss();
                // On failure the panel stays hidden and only the message is shown.
                XLToastUtil.showToastShort(message);
            }
        });
    }

    @Override
    protected void initView(View view) {
        btnMenuLeft = view.findViewById(R.id.btnMenuLeft);
        tvTitle = view.findViewById(R.id.tvTitle);
        RlPayCenterBackgroud = view.findViewById(R.id.RlPayCenterBackgroud);
        recyclerViewPay = view.findViewById(R.id.recyclerViewPay);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(aContext.getResources().getString(R.string.gang_pay_center));
        btnMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aContext.finish();
            }
        });
        // Hidden until initData receives a non-empty item list.
        RlPayCenterBackgroud.setVisibility(View.GONE);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initRecyclerView() {
        recyclerViewPay.setHasFixedSize(false);
        recyclerViewPay.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewPay.addItemDecoration(new RecyclerView.ItemDecoration(){

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int width = ScreenSizeUtil.getScreenWidth(aContext);
                int usewidth = DensityUtil.dip2px(aContext,327);
                int space = (width - usewidth)/6;
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = DensityUtil.dip2px(aContext,17);
                outRect.top = DensityUtil.dip2px(aContext,17);
            }
        });
        mAdapter = new BuyGameCoinAdapter();
        recyclerViewPay.setAdapter(mAdapter);
    }

    class BuyGameCoinViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tvGameCoinName;
        private ImageView ivGameCoinPic;
        private TextView tvGameCoinPrice;
        public BuyGameCoinViewHolder(View view) {
            super(view);
            this.view = view;
            tvGameCoinName = view.findViewById(R.id.tvGameCoinName);
            ivGameCoinPic = view.findViewById(R.id.ivGameCoinPic);
            tvGameCoinPrice = view.findViewById(R.id.tvGameCoinPrice);
        }
    }

    class BuyGameCoinAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with no parent, so the item's root layout params are not applied from the
            // RecyclerView.
            return new BuyGameCoinViewHolder(View.inflate(aContext, R.layout.item_buy_gamecoin,null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BuyGameCoinViewHolder mHolder = (BuyGameCoinViewHolder) holder;
            final XLGameGoldBean gameGoldBean = mGameGoldList.get(position);
            mHolder.tvGameCoinName.setText(gameGoldBean.getGoldname());
            // Shows the cost in yuan around the raw value, so a goldcostnum of 6 reads "￥6元".
            mHolder.tvGameCoinPrice.setText("￥" + gameGoldBean.getGoldcostnum()+"元");
            ImageLoadUtil.loadRoundImage(mHolder.ivGameCoinPic, gameGoldBean.getGoldpicurl());
            // A new listener is set on each bind, so a recycled cell always opens the dialog for
            // its current item.
            mHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogPaySelectionFragment dialogFragment = new DialogPaySelectionFragment();
                    Bundle bundle = new Bundle();
                    // The key "data" must match the one DialogPaySelectionFragment.initData reads.
                    bundle.putSerializable("data", gameGoldBean);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(aContext.getFragmentManager());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mGameGoldList.size();
        }
    }
}
