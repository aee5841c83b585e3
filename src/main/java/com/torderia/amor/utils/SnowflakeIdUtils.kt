/*
 * Builds 64-bit time-ordered ids from the clock, the two ids and a per-millisecond counter. nextId
 * is synchronized because it reads and writes lastTimestamp and sequence.
 */
package com.torderia.amor.utils

/**
 * Snowflake ids: 41 bits of milliseconds since [EPOCH], 5 bits data centre, 5 bits worker and a
 * 12-bit sequence within the millisecond.
 */
class SnowflakeIdUtils(private val workerId: Long, private val datacenterId: Long) {
    private var lastTimestamp = -1L
    private var sequence = 0L

    init {
        require(workerId in 0..MAX_ID && datacenterId in 0..MAX_ID) { "worker and data centre ids must be 0..$MAX_ID" }
    }

    @Synchronized
    fun nextId(): Long {
        var timestamp = System.currentTimeMillis()
        // If the clock has gone backwards, this throws instead of risking duplicate ids.
        check(timestamp >= lastTimestamp) { "Clock moved backwards by ${lastTimestamp - timestamp} ms" }
        if (timestamp == lastTimestamp) {
            // Within the same millisecond the counter wraps: 4095 + 1 masked by 4095 gives 0.
            sequence = (sequence + 1) and MAX_SEQUENCE
            if (sequence == 0L) {
                // When the counter wraps, the loop spins until the next millisecond so ids don't
                // repeat.
                while (timestamp <= lastTimestamp) timestamp = System.currentTimeMillis()
            }
        } else {
            sequence = 0L
        }
        lastTimestamp = timestamp
        // With worker 1 and data centre 1, the low 22 bits are 131072 + 4096 + sequence.
        return ((timestamp - EPOCH) shl 22) or (datacenterId shl 17) or (workerId shl 12) or sequence
    }

    private companion object {
        const val EPOCH = 1288834974657L
        const val MAX_ID = 31L
        const val MAX_SEQUENCE = 4095L
    }
}
