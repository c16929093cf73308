/*
 * Defines the Media module's metric keys as nested constant interfaces, where each constant is a
 * ValueObj pairing a value type tag with a key string. The key is the constant's path below its
 * group, joined by dots, so Statistics.flow.audio.down.rate has the key "flow.audio.down.rate".
 * The group names Rpc, Statistics, Status and Trace never appear in a key. Interface fields are
 * implicitly public static final, so each ValueObj is created once, when its interface is first
 * initialized. A renamed interface does not change any key string, so the two must be edited
 * together to stay aligned.
 */
package com.zaltenex.metrics.event;

/**
 * Key definitions for the Media module. Keys taking a uid carry it as the {1} placeholder.
 */
public interface MediaEvent {
    /**
     * Module label for these keys; it is not embedded in any key string below.
     */
    String MODULE_TYPE = "Media";

    /**
     * Each nested interface names one message, and its keys start with that message name, as in
     * enter_request.sequence.
     */
    interface Rpc {
        interface enter_request {
            ValueObj packet_size = new ValueObj(ValueObj.INT_TYPE, "enter_request.packet_size");
            ValueObj sequence = new ValueObj(ValueObj.INT_TYPE, "enter_request.sequence");
        }
        /**
         * Adds resp_code beside packet size and sequence, making it the only Rpc message with
         * three keys; every Rpc key is tagged INT_TYPE.
         */
        interface enter_response {
            ValueObj packet_size = new ValueObj(ValueObj.INT_TYPE, "enter_response.packet_size");
            ValueObj resp_code = new ValueObj(ValueObj.INT_TYPE, "enter_response.resp_code");
            ValueObj sequence = new ValueObj(ValueObj.INT_TYPE, "enter_response.sequence");
        }
        interface leave_request {
            ValueObj packet_size = new ValueObj(ValueObj.INT_TYPE, "leave_request.packet_size");
            ValueObj sequence = new ValueObj(ValueObj.INT_TYPE, "leave_request.sequence");
        }
        interface leave_response {
            ValueObj packet_size = new ValueObj(ValueObj.INT_TYPE, "leave_response.packet_size");
            ValueObj sequence = new ValueObj(ValueObj.INT_TYPE, "leave_response.sequence");
        }
    }
    /**
     * Numeric measurements, all tagged INT_TYPE except local_video.is_hard_decode, which is
     * BOOL_TYPE.
     */
    interface Statistics {
        /**
         * Six rate and size pairs, one for each of audio, link and video in each direction, with
         * keys of the form flow.<media>.<direction>.<measure>.
         */
        interface flow {
            interface audio {
                interface down {
                    ValueObj rate = new ValueObj(ValueObj.INT_TYPE, "flow.audio.down.rate");
                    ValueObj size = new ValueObj(ValueObj.INT_TYPE, "flow.audio.down.size");
                }
                interface up {
                    ValueObj rate = new ValueObj(ValueObj.INT_TYPE, "flow.audio.up.rate");
                    ValueObj size = new ValueObj(ValueObj.INT_TYPE, "flow.audio.up.size");
                }
            }
            interface link {
                interface down {
                    ValueObj rate = new ValueObj(ValueObj.INT_TYPE, "flow.link.down.rate");
                    ValueObj size = new ValueObj(ValueObj.INT_TYPE, "flow.link.down.size");
                }
                interface up {
                    ValueObj rate = new ValueObj(ValueObj.INT_TYPE, "flow.link.up.rate");
                    ValueObj size = new ValueObj(ValueObj.INT_TYPE, "flow.link.up.size");
                }
            }
            interface video {
                interface down {
                    ValueObj rate = new ValueObj(ValueObj.INT_TYPE, "flow.video.down.rate");
                    ValueObj size = new ValueObj(ValueObj.INT_TYPE, "flow.video.down.size");
                }
                interface up {
                    ValueObj rate = new ValueObj(ValueObj.INT_TYPE, "flow.video.up.rate");
                    ValueObj size = new ValueObj(ValueObj.INT_TYPE, "flow.video.up.size");
                }
            }
        }
        /**
         * Mixes a nested bitrate interface with a direct key, so sample_rate sits one level
         * shallower: local_audio.sample_rate against local_audio.bitrate.actually.
         */
        interface local_audio {
            interface bitrate {
                ValueObj actually = new ValueObj(ValueObj.INT_TYPE, "local_audio.bitrate.actually");
            }
            ValueObj sample_rate = new ValueObj(ValueObj.INT_TYPE, "local_audio.sample_rate");
        }
        /**
         * Bitrate and framerate each expose actually, config and encoder keys, giving six parallel
         * keys under local_video.
         */
        interface local_video {
            interface bitrate {
                ValueObj actually = new ValueObj(ValueObj.INT_TYPE, "local_video.bitrate.actually");
                ValueObj config = new ValueObj(ValueObj.INT_TYPE, "local_video.bitrate.config");
                ValueObj encoder = new ValueObj(ValueObj.INT_TYPE, "local_video.bitrate.encoder");
            }
            interface framerate {
                ValueObj actually = new ValueObj(ValueObj.INT_TYPE, "local_video.framerate.actually");
                ValueObj config = new ValueObj(ValueObj.INT_TYPE, "local_video.framerate.config");
                ValueObj encoder = new ValueObj(ValueObj.INT_TYPE, "local_video.framerate.encoder");
            }
            /**
             * Tagged BOOL_TYPE, so a reader of this key must expect a boolean even though its
             * neighbors are integers.
             */
            ValueObj is_hard_decode = new ValueObj(ValueObj.BOOL_TYPE, "local_video.is_hard_decode");
            ValueObj quality_adapt = new ValueObj(ValueObj.INT_TYPE, "local_video.quality_adapt");
        }
        /**
         * Two top-level keys, quality.download and quality.upload, separate from
         * remote_audio.quality below.
         */
        interface quality {
            ValueObj download = new ValueObj(ValueObj.INT_TYPE, "quality.download");
            ValueObj upload = new ValueObj(ValueObj.INT_TYPE, "quality.upload");
        }
        /**
         * These remote audio keys carry no {1} placeholder, unlike those under
         * Status.remote_audio, so each names a single value rather than one per uid.
         */
        interface remote_audio {
            ValueObj bitrate = new ValueObj(ValueObj.INT_TYPE, "remote_audio.bitrate");
            interface delay {
                ValueObj jitter_buffer = new ValueObj(ValueObj.INT_TYPE, "remote_audio.delay.jitter_buffer");
                ValueObj net_transport = new ValueObj(ValueObj.INT_TYPE, "remote_audio.delay.net_transport");
                ValueObj total_delay = new ValueObj(ValueObj.INT_TYPE, "remote_audio.delay.total_delay");
            }
            ValueObj frame_loss_rate = new ValueObj(ValueObj.INT_TYPE, "remote_audio.frame_loss_rate");
            /**
             * Both the interface and the key segment are spelled froze, while the video
             * counterpart uses frozen, so a lookup by key must use each spelling exactly.
             */
            interface froze {
                ValueObj duration = new ValueObj(ValueObj.INT_TYPE, "remote_audio.froze.duration");
                ValueObj rate = new ValueObj(ValueObj.INT_TYPE, "remote_audio.froze.rate");
            }
            ValueObj quality = new ValueObj(ValueObj.INT_TYPE, "remote_audio.quality");
            ValueObj sample_rate = new ValueObj(ValueObj.INT_TYPE, "remote_audio.sample_rate");
        }
        interface remote_video {
            ValueObj bitrate = new ValueObj(ValueObj.INT_TYPE, "remote_video.bitrate");
            ValueObj delay = new ValueObj(ValueObj.INT_TYPE, "remote_video.delay");
            interface fps {
                ValueObj decoder = new ValueObj(ValueObj.INT_TYPE, "remote_video.fps.decoder");
                ValueObj renderer = new ValueObj(ValueObj.INT_TYPE, "remote_video.fps.renderer");
            }
            interface frozen {
                ValueObj duration = new ValueObj(ValueObj.INT_TYPE, "remote_video.frozen.duration");
                ValueObj rate = new ValueObj(ValueObj.INT_TYPE, "remote_video.frozen.rate");
            }
            ValueObj lossrate = new ValueObj(ValueObj.INT_TYPE, "remote_video.lossrate");
        }
        /**
         * Declared directly in Statistics, so its key is just volume_avg, with no prefix.
         */
        ValueObj volume_avg = new ValueObj(ValueObj.INT_TYPE, "volume_avg");
    }
    /**
     * State flags and codes. The flat keys are BOOL_TYPE except black_list_uids, which is
     * STRING_TYPE, and link_status, which is INT_TYPE.
     */
    interface Status {
        /**
         * A STRING_TYPE key, so any set of uids recorded under it travels as a single string
         * value.
         */
        ValueObj black_list_uids = new ValueObj(ValueObj.STRING_TYPE, "black_list_uids");
        ValueObj is_in_room = new ValueObj(ValueObj.BOOL_TYPE, "is_in_room");
        ValueObj is_open_camera = new ValueObj(ValueObj.BOOL_TYPE, "is_open_camera");
        ValueObj is_open_mic = new ValueObj(ValueObj.BOOL_TYPE, "is_open_mic");
        ValueObj is_rear_camera = new ValueObj(ValueObj.BOOL_TYPE, "is_rear_camera");
        ValueObj is_setuped = new ValueObj(ValueObj.BOOL_TYPE, "is_setuped");
        ValueObj link_status = new ValueObj(ValueObj.INT_TYPE, "link_status");
        interface local_audio {
            ValueObj change_reason = new ValueObj(ValueObj.INT_TYPE, "local_audio.change_reason");
            ValueObj state = new ValueObj(ValueObj.INT_TYPE, "local_audio.state");
        }
        interface local_video {
            ValueObj change_reason = new ValueObj(ValueObj.INT_TYPE, "local_video.change_reason");
            ValueObj state = new ValueObj(ValueObj.INT_TYPE, "local_video.state");
        }
        interface platform {
            ValueObj appid = new ValueObj(ValueObj.STRING_TYPE, "platform.appid");
            ValueObj area = new ValueObj(ValueObj.STRING_TYPE, "platform.area");
            ValueObj name = new ValueObj(ValueObj.STRING_TYPE, "platform.name");
        }
        /**
         * Every key here contains {1}, which per the class comment carries a uid, so one template
         * key serves every remote user; for uid 42 the slot would hold 42.
         */
        interface remote_audio {
            ValueObj first_frame_elapsed = new ValueObj(ValueObj.INT_TYPE, "remote_audio.{1}.first_frame_elapsed");
            ValueObj is_stopped = new ValueObj(ValueObj.BOOL_TYPE, "remote_audio.{1}.is_stopped");
            interface state {
                ValueObj change_reason = new ValueObj(ValueObj.INT_TYPE, "remote_audio.{1}.state.change_reason");
                ValueObj cur_state = new ValueObj(ValueObj.INT_TYPE, "remote_audio.{1}.state.cur_state");
                ValueObj elapsed = new ValueObj(ValueObj.INT_TYPE, "remote_audio.{1}.state.elapsed");
            }
            /**
             * Holds the uid as its INT_TYPE value while also carrying the {1} placeholder in its
             * own path.
             */
            ValueObj uid = new ValueObj(ValueObj.INT_TYPE, "remote_audio.{1}.uid");
        }
        /**
         * Same layout as remote_audio above, plus resolution width, resolution height and
         * rotation, all under the uid placeholder.
         */
        interface remote_video {
            ValueObj first_frame_elapsed = new ValueObj(ValueObj.INT_TYPE, "remote_video.{1}.first_frame_elapsed");
            ValueObj is_stopped = new ValueObj(ValueObj.BOOL_TYPE, "remote_video.{1}.is_stopped");
            interface resolution {
                ValueObj height = new ValueObj(ValueObj.INT_TYPE, "remote_video.{1}.resolution.height");
                ValueObj width = new ValueObj(ValueObj.INT_TYPE, "remote_video.{1}.resolution.width");
            }
            ValueObj rotation = new ValueObj(ValueObj.INT_TYPE, "remote_video.{1}.rotation");
            interface state {
                ValueObj change_reason = new ValueObj(ValueObj.INT_TYPE, "remote_video.{1}.state.change_reason");
                ValueObj cur_state = new ValueObj(ValueObj.INT_TYPE, "remote_video.{1}.state.cur_state");
                ValueObj elapsed = new ValueObj(ValueObj.INT_TYPE, "remote_video.{1}.state.elapsed");
            }
            ValueObj uid = new ValueObj(ValueObj.INT_TYPE, "remote_video.{1}.uid");
        }
    }
    /**
     * Three flat INT_TYPE keys, connect_lost, token_expire and token_will_expire, with no prefix.
     */
    interface Trace {
        ValueObj connect_lost = new ValueObj(ValueObj.INT_TYPE, "connect_lost");
        ValueObj token_expire = new ValueObj(ValueObj.INT_TYPE, "token_expire");
        ValueObj token_will_expire = new ValueObj(ValueObj.INT_TYPE, "token_will_expire");
    }
}
