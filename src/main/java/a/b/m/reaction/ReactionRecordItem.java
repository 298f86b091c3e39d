/*
 * Turns one reaction record into display state for a list row. The divider depends on the row
 * position, the header comes from AdConfig, and the reply text gets a clickable colored span over
 * its hashtag. Everything is computed once in the constructor. Tapping the span posts the matched
 * text to the parent view model's toast message.
 */
package a.b.m.reaction;

import app.common.mvvm.base.BaseBlockViewModel;
import app.base.module.util.StringUtils;
import app.json.util.AdConfig;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.ObservableField;

import com.elnedor.mchet.data.entry.wu.fkreaction.ReactionRecordEntry;
import com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionRecordViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class ReactionRecordItem extends BaseBlockViewModel<ReactionRecordViewModel> {
    public ObservableField<String> header = new ObservableField<>();
    public ObservableField<Boolean> hasContent =new ObservableField<>(false);
    public ObservableField<Boolean> showDivider = new ObservableField<>(true);
    public ObservableField<SpannableStringBuilder> content = new ObservableField<>();
    public ReactionRecordEntry entry;

    public ReactionRecordEntry getEntry() {
        return entry;
    }


    public ObservableField<String> getHeader() {
        return header;
    }

    public ObservableField<Boolean> getHasContent() {
        return hasContent;
    }


    public ObservableField<Boolean> getShowDivider() {
        return showDivider;
    }



    public ObservableField<SpannableStringBuilder> getContent() {
        return content;
    }



    public ReactionRecordItem(ReactionRecordViewModel viewModel, ReactionRecordEntry entry, String multiType,int position) {
        super(viewModel);
        this.entry = entry;
        this.multiType = multiType;
        // Only the first row, at position 0, hides its divider.
        if(position ==0){
            showDivider.set(false);
        }else{
            showDivider.set(true);
        }



        // When AdConfig gives an empty header the field keeps its initial null.
        if (!StringUtils.Companion.isEmpty(AdConfig.getHeader())) {
            header.set(AdConfig.getHeader());
        }



        // This local shadows the content field, which is why the code below writes this.content.
        String content = entry.getReply_content();

        // Empty reply text leaves content null, and hasContent is set false further down.
        if (!StringUtils.Companion.isEmpty( content)) {
            // 正则表达式匹配 # 包围的字符串
            String regex = "#(.+)#";
            // The .+ is greedy and does not cross line breaks. For text like "hi #a# or #b#", the
            // match runs from the first # to the last one on that line, and group 1 is "a# or #b".
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(content);
            // 创建支持点击事件的 SpannableStringBuilder
            SpannableStringBuilder sb = new SpannableStringBuilder(content);
            // Only the first match is styled, because find is called once.
            if (matcher.find()) {
                // 提取匹配的内容
                String mention = matcher.group(1);
                // 创建 ClickableSpan 并设置点击事件
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // 设置文本颜色和样式
                        ds.setColor(Color.parseColor("#365899"));
                        // Replaces the default link look: the hex string sets the text color and
                        // the underline is turned off.
                        ds.setUnderlineText(false);
                    }
                    @Override
                    public void onClick(View widget) {
                        // Uses the constructor's viewModel parameter. The toast shows group 1,
                        // which is the text without its outer # marks.
                        viewModel.getToastMessage().setValue(mention);
                    }

                };
                // 应用 ClickableSpan 到指定文本
                sb.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The span covers the whole match, including both # characters.
                this.content.set(sb);

            } else {

                // 如果没有匹配到 # 包围的内容，直接显示原内容
                this.content.set(sb);
            }
        }


        // Repeats the emptiness test on the raw reply text, so hasContent is true exactly when
        // content was set above.
        if(StringUtils.Companion.isEmpty(entry.getReply_content())){
            hasContent.set(false);
        }else{
            hasContent.set(true);
        }
    }


}
