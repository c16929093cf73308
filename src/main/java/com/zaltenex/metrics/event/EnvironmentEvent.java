/*
 * Declares the metric keys of the built-in Environment module as constants. Each ValueObj pairs a
 * value type with a dotted key path that mirrors the nesting of the interfaces, so device.cpu.app
 * sits under Status.device.cpu. The groups Status, Statistics and Trace share their names with the
 * EventType categories. Types holds only plain string constants for app state and screen
 * orientation. Keys become wire names through ValueObj.getKey, which adds a type prefix.
 */
package com.zaltenex.metrics.event;

/**
 * Fields in an interface are implicitly public static final, so each ValueObj here is created
 * once, when the interface is first initialised, and shared by every caller.
 */
public interface EnvironmentEvent {
    // Environment内置模块名称，不可以占用
    String MODULE_TYPE = "Environment";

    /**
     * Plain String values, not ValueObj keys, so they carry no type prefix.
     */
    interface Types {
        // 前后台状态
        interface AppStatus {
            // 后台
            String Background = "background";
            // 前台
            String Foreground = "foreground";
        }

        // 屏幕方向
        interface ScreenOrientation {
            // 横屏
            String Landscape = "landscape";
            // 竖屏
            String Portrait = "portrait";
        }
    }

    /**
     * Key paths in this group start with the enclosing interface names; for example,
     * ui.resolution.width sits under ui.resolution.
     */
    interface Status {
        // 所处应用APPID
        ValueObj app = new ValueObj(ValueObj.STRING_TYPE, "app");

        // 应用所在界面信息
        interface ui {
            ValueObj orientation = new ValueObj(ValueObj.STRING_TYPE, "ui.orientation");
            interface resolution {
                /**
                 * Integer-typed keys: getKey on width gives "!_ui.resolution.width".
                 */
                ValueObj width = new ValueObj(ValueObj.INT_TYPE, "ui.resolution.width");
                ValueObj height = new ValueObj(ValueObj.INT_TYPE, "ui.resolution.height");
            }
            // 当前屏幕刷新帧率
            ValueObj fps = new ValueObj(ValueObj.INT_TYPE, "ui.fps");
        }

        // 设备信息
        interface device {
            // 当前电池电量
            ValueObj battery = new ValueObj(ValueObj.INT_TYPE, "device.battery");
            //CPU使用率
            interface cpu {
                // 单位为%,应用使用的CPU占比
                ValueObj app = new ValueObj(ValueObj.INT_TYPE, "device.cpu.app");
                // 单位为%,系统使用的CPU占比
                ValueObj system = new ValueObj(ValueObj.INT_TYPE, "device.cpu.system");
            }

            // 内存
            interface memory {
                // 单位为KB,应用使用的内存
                ValueObj app = new ValueObj(ValueObj.INT_TYPE, "device.memory.app");
                // 单位为KB,系统剩余的内存
                ValueObj system = new ValueObj(ValueObj.INT_TYPE, "device.memory.system");
            }

            // 外部设备信息
            interface external {
                // 摄像头是否正常
                ValueObj camera = new ValueObj(ValueObj.BOOL_TYPE, "device.external.camera");
                // 麦克风是否正常
                ValueObj microphone = new ValueObj(ValueObj.BOOL_TYPE, "device.external.microphone");
            }
        }

        // 网络信息
        // 启动时和发生变化时进行一次采集
        interface network {
            // 内网IP
            ValueObj lan_ip = new ValueObj(ValueObj.STRING_TYPE, "network.lan_ip");
            // 运营商
            ValueObj carrier = new ValueObj(ValueObj.STRING_TYPE, "network.carrier");
            // 当前网络类型
            ValueObj nettype = new ValueObj(ValueObj.STRING_TYPE, "network.nettype");
            // 是否使用代理IP
            ValueObj is_using_proxy = new ValueObj(ValueObj.BOOL_TYPE, "network.is_using_proxy");
        }
    }

    /**
     * Integer counters. Two response keys carry a {1} placeholder that is filled through
     * getKey(String...); the plain getKey leaves the literal {1} in the name.
     */
    interface Statistics {

        interface rpc {
            /**
             * For resp_code_sum, getKey("500") gives "!_rpc.response.resp_code_sum.500";
             * err_type_sum is filled the same way, with an error type.
             */
            interface response {
                // 某天累计请求总数
                ValueObj count_sum = new ValueObj(ValueObj.INT_TYPE, "rpc.response.count_sum");
                // 某天累计响应包
                ValueObj packet_size = new ValueObj(ValueObj.INT_TYPE, "rpc.response.packet_size");
                // 响应时延
                ValueObj elapsed = new ValueObj(ValueObj.INT_TYPE, "rpc.response.elapsed");
                // 返回码的累计次数的,{1}为错误码值
                ValueObj resp_code_sum = new ValueObj(ValueObj.INT_TYPE, "rpc.response.resp_code_sum.{1}");
                // 不同错误类型的某天发生次数，不包含resp_code_sum的类型
                // 第一个参数错误类型
                ValueObj err_type_sum = new ValueObj(ValueObj.INT_TYPE, "rpc.response.err_type_sum.{1}");
            }

            /**
             * Request-side counterparts of the response count and size keys.
             */
            interface request {
                // 某天累计请求总数
                ValueObj count_sum = new ValueObj(ValueObj.INT_TYPE, "rpc.request.count_sum");
                // 某天累计发送请求包大小
                ValueObj packet_size = new ValueObj(ValueObj.INT_TYPE, "rpc.request.packet_size");
            }
        }

        /**
         * Counts about the metrics uploads themselves; the single elapsed key sits directly under
         * metrics.
         */
        interface metrics {
            interface discared {
                // 发送失败直接丢弃的上报包数
                ValueObj package_sum = new ValueObj(ValueObj.INT_TYPE, "metrics.discared.package_sum");
                // 丢弃的事件数量
                ValueObj event_sum = new ValueObj(ValueObj.INT_TYPE, "metrics.discared.event_sum");
            }

            /**
             * Sizes for a single package, each an integer key under metrics.package_size.
             */
            interface package_size {
                // 单个指标包的事件个数
                ValueObj event_count = new ValueObj(ValueObj.INT_TYPE, "metrics.package_size.event_count");
                // 单个指标包的上报成功的包大小
                ValueObj success = new ValueObj(ValueObj.INT_TYPE, "metrics.package_size.success");
                // 单个指标包的总大小
                ValueObj total = new ValueObj(ValueObj.INT_TYPE, "metrics.package_size.total");
            }

            interface package_count {
                // 提交成功指标数
                ValueObj success_sum = new ValueObj(ValueObj.INT_TYPE, "metrics.package_count.success_sum");
                // 提交总指标数
                ValueObj total_sum = new ValueObj(ValueObj.INT_TYPE, "metrics.package_count.total_sum");
            }

            // 本地待上报指标
            interface pending_packet {
                // 包个数
                ValueObj count = new ValueObj(ValueObj.INT_TYPE, "metrics.pending_packet.count");
                // 包大小
                ValueObj size = new ValueObj(ValueObj.INT_TYPE, "metrics.pending_packet.size");
            }

            // 一次指标项上报周期内的正常上报耗时
            ValueObj elapsed = new ValueObj(ValueObj.INT_TYPE, "metrics.elapsed");
        }

        // 内存告警次数
        ValueObj memory_warning_sum = new ValueObj(ValueObj.INT_TYPE, "memory_warning_sum");
    }

    /**
     * got_phone sits at the top level with no path prefix, while the memory_warning pair shares
     * that prefix.
     */
    interface Trace {
        // 拨入电话引起的退到后台/返回前台
        ValueObj got_phone = new ValueObj(ValueObj.INT_TYPE, "got_phone");

        /**
         * Both usage values are integer-typed, so getKey prefixes them with "!".
         */
        interface memory_warning {
            // 当前应用内存使用(byte)
            ValueObj app_memory_usage = new ValueObj(ValueObj.INT_TYPE, "memory_warning.app_memory_usage");
            // 当前系统内存使用(byte)
            ValueObj system_memory_usage = new ValueObj(ValueObj.INT_TYPE, "memory_warning.system_memory_usage");
        }
    }
}
