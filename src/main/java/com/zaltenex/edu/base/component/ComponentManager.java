/*
 * Creates one instance of each course-room component, stores them by the type each one reports,
 * and gives every component the shared service getter. Components are built only on the first
 * init; each init call then runs init on whatever the map holds. uninit runs each component's
 * uninit and empties the map. getComponent looks components up by type and returns null with a
 * warning when the type is missing. init must come before getComponent or uninit, because until
 * then the map is null.
 */
package com.zaltenex.edu.base.component;

import android.content.Context;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.service.IServiceGetter;
import com.zaltenex.edu.component.ad.AdComponent;
import com.zaltenex.edu.component.answercard.AnswerCardComponent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.conversation.ConversationComponent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.handup.HandUpComponent;
import com.zaltenex.edu.component.message.MessageComponent;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.setting.SettingComponent;
import com.zaltenex.edu.component.share.ShareComponent;
import com.zaltenex.edu.component.taillight.TailLightComponent;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.videoquality.QualityComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.whiteboard.WhiteboardComponent;
import com.zaltenex.edu.module.rank.RankComponent;
import com.zaltenex.edu.module.signal.SignalComponent;

import java.util.HashMap;
import java.util.Map;

public class ComponentManager {

    private final static String TAG = "ComponentManager";

    private IServiceGetter mServiceGetter;
    /**
     * Null until the first init. Keys come from getType(), so if two components report the same
     * type, only the one added last is kept.
     */
    private Map<ComponentType, IComponent> mComponents;

    public ComponentManager(IServiceGetter serviceGetter) {
        mServiceGetter = serviceGetter;
    }

    public void init(Context context) {
        // Checking for null keeps a second init from creating duplicate instances; it only re-runs
        // init on the existing entries.
        if (mComponents == null) {
            mComponents = new HashMap<>();
            addComponent(new HandUpComponent());
            addComponent(new CameraComponent());
            // Some components take the Android context at construction, so init's context is only
            // used the first time the map is built.
            addComponent(new MicComponent(context));
            addComponent(new AnswerCardComponent());
            addComponent(new WhiteboardComponent());
            addComponent(new NoticeComponent());
            addComponent(new MessageComponent());
            addComponent(new AssistantComponent());
            addComponent(new ConversationComponent());
            addComponent(new RoomChatComponent());
            addComponent(new ViewStateComponent());
            addComponent(new SignalComponent());
            addComponent(new SettingComponent(context));
            addComponent(new GoodsComponent());
            addComponent(new TailLightComponent(context));
            addComponent(new QualityComponent());
            addComponent(new AdComponent());
            addComponent(new ShareComponent(context));
            addComponent(new RankComponent());
            addComponent(new CoursewareComponent(context));
            addComponent(new TeacherInfoComponent());
        }

        // HashMap iteration order is unspecified, so components are not initialised in the order
        // they were added.
        for (IComponent component : mComponents.values()) {
            component.init(mServiceGetter);
        }
    }

    public void uninit() {
        // Each component is uninitialised before the map is cleared, so none is dropped while
        // still holding the getter.
        for (IComponent component : mComponents.values()) {
            component.uninit();
        }
        mComponents.clear();
    }

    public IComponent getComponent(ComponentType type) {
        // The key is checked first so that a missing type can be logged; callers must still handle
        // the null result.
        if (mComponents.containsKey(type)) {
            return mComponents.get(type);
        }
        CLog.w(TAG, "component not exist: " + type);
        return null;
    }

    private void addComponent(IComponent component) {
        mComponents.put(component.getType(), component);
    }
}
