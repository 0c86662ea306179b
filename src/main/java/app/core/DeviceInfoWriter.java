/*
 * Writes one serialised network-stats record into a SQLite database, but only when the client
 * session's network state is not active. A builder assembles the record from the captured entries,
 * device settings, connection and signal objects, session counters and the current time. The
 * resulting bytes and the session's lastTime are then passed to d.DatabaseHelper.insertEntry,
 * after updateFlag. All inputs are captured in the constructor; writeToDatabase receives only the
 * database and always returns null.
 */
package app.core;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import java.util.ArrayList;

public final class DeviceInfoWriter implements DatabaseTask {
    public final ClientContext wrapper;
    public final boolean enabled;
    public final ArrayList entries;
    public final DeviceSignals deviceInfo;
    public final Connection network;

    @Override
    public final Object writeToDatabase(Object arg) {
        ClientContext client = this.wrapper;
        boolean isEnabled = this.enabled;
        ArrayList list = this.entries;
        DeviceSignals signals = this.deviceInfo;
        Connection net = this.network;
        SQLiteDatabase database = (SQLiteDatabase) arg;
        // When the state reports active, nothing is built or written and the method simply returns
        // null.
        if (!((u4.NetworkState) client.session.state).isActive()) {
            SessionContext session = client.session;
            StatsBuilder sb = NetworkStats.newBuilder();
            // Each setter below is preceded by its own sb.copyOnWrite() call and casts
            // sb.instance; keep that pairing when adding fields.
            sb.copyOnWrite();
            NetworkStats.addAllEntries((NetworkStats) sb.instance, list);
            ContentResolver cr = session.context.getContentResolver();
            // A missing setting reads as the default 0, so airplane is false. The state is encoded
            // as 2 for on and 1 for off, the same 2/1 scheme used for the enabled flag and for
            // wifi.
            boolean airplane = Settings.Global.getInt(cr, "airplane_mode_on", 0) != 0;
            int sim = airplane ? 2 : 1;
            sb.copyOnWrite();
            NetworkStats.setAirplaneState((NetworkStats) sb.instance, sim);
            r4.AppEnvironment env = r4.AppEnvironment.instance;
            int type = env.connectivity.getNetworkType(session.context, session.params);
            sb.copyOnWrite();
            NetworkStats.setNetworkType((NetworkStats) sb.instance, type);
            StatsHolder sh = session.stats;
            long ts;
            // startTime and count are read under their own lock only. endTime and lastTime are
            // read while holding first the StatsHolder monitor and then their specific lock; keep
            // that nesting as it is.
            synchronized (sh.startTimeLock) {
                ts = sh.startTime;
            }
            sb.copyOnWrite();
            NetworkStats.setStartTime((NetworkStats) sb.instance, ts);
            StatsHolder sh2 = session.stats;
            long ts2;
            synchronized (sh2) {
                Object lock = sh2.endTimeLock;
                synchronized (lock) {
                    ts2 = sh2.endTime;
                }
            }
            sb.copyOnWrite();
            NetworkStats.setEndTime((NetworkStats) sb.instance, ts2);
            StatsHolder session2 = session.stats;
            int bucket;
            synchronized (session2.countLock) {
                bucket = session2.count;
            }
            sb.copyOnWrite();
            NetworkStats.setCount((NetworkStats) sb.instance, bucket);
            sb.copyOnWrite();
            NetworkStats.setConnection((NetworkStats) sb.instance, net);
            sb.copyOnWrite();
            NetworkStats.setDeviceSignals((NetworkStats) sb.instance, signals);
            int sz = session.level;
            sb.copyOnWrite();
            NetworkStats.setLevel((NetworkStats) sb.instance, sz);
            int flag = isEnabled ? 2 : 1;
            sb.copyOnWrite();
            NetworkStats.setEnabledState((NetworkStats) sb.instance, flag);
            StatsHolder sh3 = session.stats;
            long ts3;
            synchronized (sh3) {
                Object lock = sh3.lastTimeLock;
                synchronized (lock) {
                    ts3 = sh3.lastTime;
                }
            }
            sb.copyOnWrite();
            NetworkStats.setLastTime((NetworkStats) sb.instance, ts3);
            // getClass throws NullPointerException if env.clock is null. The timestamp itself
            // comes from System.currentTimeMillis, not from that clock.
            env.clock.getClass();
            long now = System.currentTimeMillis();
            sb.copyOnWrite();
            NetworkStats.setTimestamp((NetworkStats) sb.instance, now);
            ContentResolver cr2 = session.context.getContentResolver();
            boolean wifi = Settings.Global.getInt(cr2, "wifi_on", 0) != 0;
            int state = wifi ? 2 : 1;
            sb.copyOnWrite();
            NetworkStats.setWifiState((NetworkStats) sb.instance, state);
            NetworkStats msg = (NetworkStats) sb.build();
            byte[] arr = msg.toByteArray();
            // updateFlag runs on the same database handle before the insert, and receives the
            // enabled flag together with true.
            d.DatabaseHelper.updateFlag(database, isEnabled, true);
            // lastTime is read again under the same locks instead of reusing ts3, so the insert
            // gets a fresh read.
            StatsHolder holder = client.session.stats;
            long ts4;
            synchronized (holder) {
                Object lock = holder.lastTimeLock;
                synchronized (lock) {
                    ts4 = holder.lastTime;
                }
            }
            d.DatabaseHelper.insertEntry(database, ts4, arr);
        }
        return null;
    }

    public DeviceInfoWriter(ClientContext wrapper, boolean enabled, ArrayList entries, DeviceSignals deviceInfo,
                            Connection network) {
        this.wrapper = wrapper;
        this.enabled = enabled;
        this.entries = entries;
        this.deviceInfo = deviceInfo;
        this.network = network;
    }
}
