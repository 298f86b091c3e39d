/*
 * Builds a floating overlay from layout_cling_float that can count cast time and stop casting.
 * When it is built with a ClingTimer, it starts a countdown whose ticks add to AdConfig's elapsed
 * counter until that counter passes the limit. Its iv_delete button stops the cast service held by
 * MyFamilyActivity's companion, if one exists, and then posts ResetAction followed by PlayAction
 * on EventBus.
 */
package com.elnedor.mchet.widget.floatUtil;

import app.base.module.bus.EventBus;
import app.base.common.callback.RequestCallback;
import app.json.util.AdConfig;
import app.json.util.ClingTimer;
import kotlin.Unit;
import app.base.common.event.PlayAction;
import app.base.common.event.ResetAction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jiandan.ji.R;
import com.elnedor.mchet.generalui.family.MyFamilyActivity;

public class FloatClingView extends FrameLayout {

    /**
     * Null for views built by the XML constructors; it is also cleared once the elapsed counter
     * passes the limit.
     */
    public ClingTimer timer;
    public Context context;

    public FloatClingView(@NonNull Context context, @NonNull ClingTimer timer) {
        super(context);
        this.context = context;
        this.timer = timer;
        initView();
    }

    public FloatClingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatClingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {

        // Inflated without a parent, so the layout root's own params are dropped; addView supplies
        // full-size, centred params instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cling_float, null);
        LayoutParams viewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewLayoutParams.gravity = Gravity.CENTER;

        // Only the two-argument constructor sets timer before initView, so only it starts the
        // countdown. 2 * 60 * 1000 is 120000, the same amount each tick adds.
        if (timer != null) timer.start(2 * 60 * 1000, new ClingTimer.TimerTickListener() {
            @Override
            public void onTick(long l) {
                // With a limit of 240000 and elapsed at 0, the ticks raise elapsed to 120000,
                // 240000 and 360000; the next tick sees 360000 above 240000 and cancels.
                if (AdConfig.getElapsed() <= AdConfig.getLimit()) {
                    AdConfig.setElapsed(AdConfig.getElapsed() + (2 * 60 * 1000));
                } else {
                    timer.cancel();
                    timer = null;
                }
            }
        });

        view.findViewById(R.id.iv_delete).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyFamilyActivity.Companion companion = MyFamilyActivity.Companion;
                        // Stopping is skipped when no cast service exists, and its success or
                        // failure result is ignored.
                        if (companion.getCastService() != null) {
                            companion.getCastService().stop(new RequestCallback<Unit>() {
                                @Override
                                public void onSuccess(Unit unit) {

                                }

                                @Override
                                public void onFailure(@NonNull String s) {
                                }
                            });
                        }

                        // Both events are posted even when no cast service was stopped,
                        // ResetAction before PlayAction.
                        EventBus.getDefault().post(new ResetAction());
                        EventBus.getDefault().post(new PlayAction());
                    }
                }
        );

        addView(view, viewLayoutParams);
    }

}
