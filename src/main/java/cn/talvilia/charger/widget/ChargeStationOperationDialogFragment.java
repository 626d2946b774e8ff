/*
 * Shows a dialog for one charge station, named by the "serialNumber" argument, with a grid of
 * share targets and a favourite toggle. Callers pick the mode through the tag passed to show(),
 * which is read back when the view is created. They must also set the share click listener before
 * the view is built, because initData hands it to the adapter only once. Favourite state starts
 * false and is loaded from the presenter when the user is logged in. Each add or remove callback
 * then rewrites that state and the icon together.
 */
package cn.talvilia.charger.widget;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.talvilia.charger.adapter.ShareItemAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.viewModel.ShareItemViewModel;
import cn.talvilia.common.AppContext;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.presenter.ChargeStationMapPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.base.BaseMVPDialogFragment;
import cn.talvilia.luckypower.databinding.ChargeStationOperationDialogBinding;
import cn.talvilia.utils.ToastUtil;

import com.klc.cdz.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ChargeStationOperationDialogFragment extends BaseMVPDialogFragment<ChargeStationMapPresenter> implements HttpApi.ApiListener {

    /**
     * Tag values for show(). Only TYPE_SHARE makes isShareType true; any other tag, TYPE_MORE
     * included, gives false.
     */
    public final static String TYPE_SHARE = "share";
    public final static String TYPE_MORE = "more";
    private ChargeStationOperationDialogBinding binding;
    private List<ShareItemViewModel> shareItems;
    private ShareItemAdapter shareAdapter;
    private String serialNumber;
    private ShareItemAdapter.ShareItemClickListener shareItemOnClickListener;
    /**
     * Written by show() before the view exists, and read in onCreateView to set the binding's
     * expanded flag.
     */
    private boolean isShareType = true;
    /**
     * Local copy of the station's favourite state; it decides whether a tap adds or removes the
     * favourite.
     */
    private boolean isFavourite = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: the binding must exist before initData fills the grid, and the
        // presenter must be attached before initData asks it for the station state.
        binding = DataBindingUtil.inflate(inflater, R.layout.charge_station_operation_dialog, container, false);
        binding.setExpanded(isShareType);
        presenter = new ChargeStationMapPresenter();
        presenter.attachView(this);
        initData();
        bindClickListeners();
        // Both back and a tap outside the window close the dialog.
        this.getDialog().setCancelable(true);
        this.getDialog().setCanceledOnTouchOutside(true);
        return binding.getRoot();
    }

    private void initData() {
        // Throws NullPointerException if the fragment was created without arguments; a missing key
        // just leaves serialNumber null.
        this.serialNumber = getArguments().getString("serialNumber");
        shareItems = new ArrayList<>();
        shareItems.addAll(createShareItems());
        shareAdapter = new ShareItemAdapter(getActivity(), 44, R.layout.share_adapter_item, shareItems);
        // The listener is read only here, so a later setShareItemOnClickListener call does not
        // reach this adapter.
        shareAdapter.setShareItemOnClickListener(shareItemOnClickListener);
        binding.shareItemGrid.setAdapter(shareAdapter);
        // Guests skip the lookup, so the favourite icon stays unhighlighted for them.
        if (AppPreferences.getInstance().isLoggedIn()) {
            presenter.checkStationState(this.serialNumber, (isFavourite) -> {
                // A null result means the lookup gave no answer, and the current state is kept.
                if (null != isFavourite) {
                    this.isFavourite = isFavourite;
                    updateFavouriteIcon(isFavourite);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        // A transparent window background means only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        WindowManager.LayoutParams wl = window.getAttributes();
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // Width is 90 percent of the display width, truncated; a 1080 px wide display gives 972.
        wl.width = (int) (point.x * 0.9);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    private List<ShareItemViewModel> createShareItems() {
        List<ShareItemViewModel> shareItems = new ArrayList<>();
        // Names, icons and share targets are matched by index. The loop runs over the string
        // array, so it must hold no more than the five entries of the other two arrays.
        String[] itemNames = getActivity().getResources().getStringArray(R.array.share_item);
        int[] itemIcons = {R.mipmap.station_share_wechat_friends, R.mipmap.station_share_wechat_moments, R.mipmap.station_share_qq_friends, R.mipmap.station_share_qq_space, R.mipmap.station_share_weibo};
        SHARE_MEDIA[] shareMedias = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
        ShareItemViewModel shareItem;
        for (int i = 0; i < itemNames.length; i++) {
            shareItem = new ShareItemViewModel();
            shareItem.icon.set(AppContext.getInstance().getDrawableCompat(itemIcons[i]));
            shareItem.name.set(itemNames[i]);
            shareItem.shareMedia.set(shareMedias[i]);
            shareItems.add(shareItem);
        }
        return shareItems;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Must run before super.show so that isShareType is set by the time onCreateView reads it.
        isShareType = TYPE_SHARE.equals(tag);
        super.show(manager, tag);
    }

    private void bindClickListeners() {
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Taps that reach the root dismiss the dialog, just as the cancel button does.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // These empty handlers make the area clickable, so taps on it are consumed there instead
        // of reaching the root and dismissing.
        binding.collapsedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.favouriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFavouriteClicked();
            }
        });
    }

    private void onFavouriteClicked() {
        // Guests are sent to the login route and no favourite state changes.
        if (!AppPreferences.getInstance().isLoggedIn()) {
            ARouterManager.navigate(getActivity(), "ChargeStationDetailActivity", "/personal/loginActivity");
        } else if (isFavourite) {
            removeFavourite();
        } else {
            addFavourite();
        }
    }

    private void addFavourite() {
        // Success sets the state to favourite and a failure sets it to not favourite. A null
        // result changes nothing and shows no toast.
        presenter.checkStationOnline(serialNumber, (isSuccess) -> {
            if (null != isSuccess) {
                ToastUtil.show(getString(isSuccess ? R.string.favourites_success_hint : R.string.favourites_fail_hint));
                isFavourite = isSuccess;
                updateFavouriteIcon(isFavourite);
            }
        });
    }

    private void removeFavourite() {
        // Success clears the favourite state, while a failure keeps it set, so the icon stays
        // highlighted.
        presenter.checkStationAvailable(serialNumber, (isSuccess) -> {
            if (null != isSuccess) {
                ToastUtil.show(getString(isSuccess ? R.string.cancel_success_hint : R.string.cancel_fail_hint));
                isFavourite = !isSuccess;
                updateFavouriteIcon(isFavourite);
            }
        });
    }

    /**
     * Must be called before the dialog's view is created for the listener to reach the share grid.
     */
    public void setShareItemOnClickListener(final ShareItemAdapter.ShareItemClickListener shareItemOnClickListener) {
        this.shareItemOnClickListener = shareItemOnClickListener;
    }

    private void updateFavouriteIcon(boolean isFavourite) {
        // Does nothing until the view binding exists.
        if (null != binding) {
            binding.favouriteIcon.setImageResource(isFavourite ? R.mipmap.station_more_my_favourite_highlighted : R.mipmap.station_more_my_favourite);
        }
    }
}
