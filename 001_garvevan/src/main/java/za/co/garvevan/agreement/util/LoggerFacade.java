/*
 * Routes log calls from a component to a LoggerI, shaping each message on the way. Each level
 * method asks a HeaderFactory for a fresh header and runs the text through the matching method of
 * the configured MessageFormatter. It then passes header, text, body context and message level to
 * the logger. All of these settings live in one mutable Config, which every call reads afresh; one
 * Config may back several facades, and a change to it is seen by each of them. Formatters can be
 * combined with MessageFormatterChain.
 */
package za.co.garvevan.agreement.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.common.logging.LoggerI;

public class LoggerFacade {

    /**
     * Never null once constructed, because it is assigned only through setConfig, which throws on
     * null.
     */
    private LoggerFacade.Config config;

    /**
     * Composite formatter that feeds a message through each added formatter in insertion order,
     * each step getting the previous step's output. An empty chain returns the message unchanged.
     */
    public static class MessageFormatterChain implements LoggerFacade.MessageFormatter {
        /**
         * Raw list of MessageFormatter instances; addMessageFormatter keeps nulls out, so the
         * format loops can call each element without a check.
         */
        protected final List messageFormatterChain = new ArrayList();

        public MessageFormatterChain() {
        }

        /**
         * Convenience for a one-element chain; a null argument throws NullPointerException just as
         * addMessageFormatter does.
         */
        public MessageFormatterChain(LoggerFacade.MessageFormatter messageFormatter) {
            this.addMessageFormatter(messageFormatter);
        }

        public void addMessageFormatter(LoggerFacade.MessageFormatter messageFormatter) {
            if(messageFormatter == null) {
                throw new NullPointerException("Null message formatter");
            } else {
                this.messageFormatterChain.add(messageFormatter);
            }
        }

        public String formatAudit(String message) {
            String formatted = message;

            LoggerFacade.MessageFormatter messageFormatter;
            // The for-update clause runs after the body, so the formatter fetched in the body is
            // applied before the next hasNext test. Example: chain [THREAD, NORMALIZING] with
            // formatDebug("x") first prefixes the thread, then normalizes the already prefixed
            // text.
            for(Iterator iter = this.messageFormatterChain.iterator(); iter.hasNext(); formatted = messageFormatter.formatAudit(formatted)) {
                messageFormatter = (LoggerFacade.MessageFormatter)iter.next();
            }

            return formatted;
        }

        public String formatDebug(String message) {
            String formatted = message;

            LoggerFacade.MessageFormatter messageFormatter;
            for(Iterator iter = this.messageFormatterChain.iterator(); iter.hasNext(); formatted = messageFormatter.formatDebug(formatted)) {
                messageFormatter = (LoggerFacade.MessageFormatter)iter.next();
            }

            return formatted;
        }

        public String formatError(String message) {
            String formatted = message;

            LoggerFacade.MessageFormatter messageFormatter;
            for(Iterator iter = this.messageFormatterChain.iterator(); iter.hasNext(); formatted = messageFormatter.formatError(formatted)) {
                messageFormatter = (LoggerFacade.MessageFormatter)iter.next();
            }

            return formatted;
        }

        public String formatFatal(String message) {
            String formatted = message;

            LoggerFacade.MessageFormatter messageFormatter;
            for(Iterator iter = this.messageFormatterChain.iterator(); iter.hasNext(); formatted = messageFormatter.formatFatal(formatted)) {
                messageFormatter = (LoggerFacade.MessageFormatter)iter.next();
            }

            return formatted;
        }

        public String formatInfo(String message) {
            String formatted = message;

            LoggerFacade.MessageFormatter messageFormatter;
            for(Iterator iter = this.messageFormatterChain.iterator(); iter.hasNext(); formatted = messageFormatter.formatInfo(formatted)) {
                messageFormatter = (LoggerFacade.MessageFormatter)iter.next();
            }

            return formatted;
        }

        public String formatTransaction(String message) {
            String formatted = message;

            LoggerFacade.MessageFormatter messageFormatter;
            for(Iterator iter = this.messageFormatterChain.iterator(); iter.hasNext(); formatted = messageFormatter.formatTransaction(formatted)) {
                messageFormatter = (LoggerFacade.MessageFormatter)iter.next();
            }

            return formatted;
        }

        public String formatWarning(String message) {
            String formatted = message;

            LoggerFacade.MessageFormatter messageFormatter;
            for(Iterator iter = this.messageFormatterChain.iterator(); iter.hasNext(); formatted = messageFormatter.formatWarning(formatted)) {
                messageFormatter = (LoggerFacade.MessageFormatter)iter.next();
            }

            return formatted;
        }
    }

    /**
     * Identity formatter for every level, used as the base class so subclasses override only the
     * levels they change.
     */
    public static class DefaultMessageFormatter implements LoggerFacade.MessageFormatter {
        public DefaultMessageFormatter() {
        }

        public String formatAudit(String message) {
            return message;
        }

        public String formatDebug(String message) {
            return message;
        }

        public String formatError(String message) {
            return message;
        }

        public String formatFatal(String message) {
            return message;
        }

        public String formatInfo(String message) {
            return message;
        }

        public String formatTransaction(String message) {
            return message;
        }

        public String formatWarning(String message) {
            return message;
        }
    }

    /**
     * Prefixes debug, error, fatal, info and warning messages with the current thread; audit and
     * transaction text passes through unchanged, inherited from the identity base.
     */
    public static class ThreadMessageFormatter extends LoggerFacade.DefaultMessageFormatter {
        public ThreadMessageFormatter() {
        }

        public String formatDebug(String message) {
            return this.formatMessage(message);
        }

        public String formatError(String message) {
            return this.formatMessage(message);
        }

        public String formatFatal(String message) {
            return this.formatMessage(message);
        }

        public String formatInfo(String message) {
            return this.formatMessage(message);
        }

        public String formatWarning(String message) {
            return this.formatMessage(message);
        }

        protected String formatMessage(String message) {
            StringBuffer buffer = new StringBuffer();
            // Thread.toString supplies name, priority and group, e.g. "[Thread[main,5,main]] x"
            // for message "x" on the main thread.
            buffer.append("[").append(Thread.currentThread()).append("] ");
            buffer.append(message);
            return buffer.toString();
        }
    }

    /**
     * Sends debug, error, fatal, info and warning text through XmlNormalizer's normalizeElement;
     * audit and transaction keep the identity behaviour inherited from the base.
     */
    public static class NormalingMessageFormatter extends LoggerFacade.DefaultMessageFormatter {
        public NormalingMessageFormatter() {
        }

        public String formatDebug(String message) {
            return this.formatMessage(message);
        }

        public String formatError(String message) {
            return this.formatMessage(message);
        }

        public String formatFatal(String message) {
            return this.formatMessage(message);
        }

        public String formatInfo(String message) {
            return this.formatMessage(message);
        }

        public String formatWarning(String message) {
            return this.formatMessage(message);
        }

        protected String formatMessage(String message) {
            return XmlNormalizer.getInstance().normalizeElement(message);
        }
    }

    public static class Config {
        /**
         * Shared instances used by every Config that selects them, so they hold no per-message
         * state; the identity one is each new Config's default.
         */
        public static final LoggerFacade.MessageFormatter DEFAULT_MESSAGE_FORMATTER = new LoggerFacade.DefaultMessageFormatter();
        public static final LoggerFacade.MessageFormatter THREAD_MESSAGE_FORMATTER = new LoggerFacade.ThreadMessageFormatter();
        public static final LoggerFacade.MessageFormatter NORMALIZING_MESSAGE_FORMATTER = new LoggerFacade.NormalingMessageFormatter();
        private LoggerI logger;
        private LoggerFacade.MessageFormatter messageFormatter;
        /**
         * Handed unchanged to the logger with every call; stays null unless setBodyContext is
         * called.
         */
        private String bodyContext;
        /**
         * Also forwarded with every call; starts at 0, and no range is checked on set.
         */
        private int messageLevel;

        /**
         * Defaults are assigned before setLogger, which throws NullPointerException on a null
         * logger, so no Config exists without one.
         */
        public Config(LoggerI logger) {
            this.messageFormatter = LoggerFacade.Config.DEFAULT_MESSAGE_FORMATTER;
            this.bodyContext = null;
            this.messageLevel = 0;
            this.setLogger(logger);
        }

        public LoggerI getLogger() {
            return this.logger;
        }

        public void setLogger(LoggerI logger) {
            if(logger == null) {
                throw new NullPointerException("Null logger.");
            } else {
                this.logger = logger;
            }
        }

        public LoggerFacade.MessageFormatter getMessageFormatter() {
            return this.messageFormatter;
        }

        public void setMessageFormatter(LoggerFacade.MessageFormatter messageFormatter) {
            if(messageFormatter == null) {
                throw new NullPointerException("Null message formatter.");
            } else {
                this.messageFormatter = messageFormatter;
            }
        }

        public String getBodyContext() {
            return this.bodyContext;
        }

        public int getMessageLevel() {
            return this.messageLevel;
        }

        public void setBodyContext(String bodyContext) {
            this.bodyContext = bodyContext;
        }

        public void setMessageLevel(int messageLevel) {
            this.messageLevel = messageLevel;
        }
    }

    /**
     * Wraps the logger in a new Config with the identity formatter, null body context and level 0.
     */
    public LoggerFacade(LoggerI logger) {
        this(new LoggerFacade.Config(logger));
    }

    /**
     * A null Config throws NullPointerException through setConfig.
     */
    public LoggerFacade(LoggerFacade.Config config) {
        this.setConfig(config);
    }

    /**
     * Builds the header and formats the message before the logger sees them, with no enabled check
     * here. Callers that want to skip that work test isInfoEnabled first. A null factory throws
     * NullPointerException.
     */
    public void info(LoggerFacade.HeaderFactory factory, String message) {
        this.getLogger().info(factory.create(), this.formatInfo(message), this.getBodyContext(), this.getMessageLevel());
    }

    /**
     * Reads the enabled state from the logger that LoggerI wraps; only info and debug have such a
     * check in this class.
     */
    public boolean isInfoEnabled() {
        return this.getLogger().getLogger().isInfoEnabled();
    }

    /**
     * Same flow as info, but uses formatDebug, so a ThreadMessageFormatter adds the thread prefix
     * here too.
     */
    public void debug(LoggerFacade.HeaderFactory factory, String message) {
        this.getLogger().debug(factory.create(), this.formatDebug(message), this.getBodyContext(), this.getMessageLevel());
    }

    public boolean isDebugEnabled() {
        return this.getLogger().getLogger().isDebugEnabled();
    }

    public void warning(LoggerFacade.HeaderFactory factory, String message) {
        this.getLogger().warning(factory.create(), this.formatWarning(message), this.getBodyContext(), this.getMessageLevel());
    }

    public void error(LoggerFacade.HeaderFactory factory, String message) {
        this.getLogger().error(factory.create(), this.formatError(message), this.getBodyContext(), this.getMessageLevel());
    }

    public void fatal(LoggerFacade.HeaderFactory factory, String message) {
        this.getLogger().fatal(factory.create(), this.formatFatal(message), this.getBodyContext(), this.getMessageLevel());
    }

    /**
     * Audit messages pass unchanged through the shipped Thread and Normalizing formatters, which
     * override only the other five levels.
     */
    public void audit(LoggerFacade.HeaderFactory factory, String message) {
        this.getLogger().audit(factory.create(), this.formatAudit(message), this.getBodyContext(), this.getMessageLevel());
    }

    /**
     * Like audit, transaction text is not altered by the shipped thread or normalizing formatters.
     */
    public void transaction(LoggerFacade.HeaderFactory factory, String message) {
        this.getLogger().transaction(factory.create(), this.formatTransaction(message), this.getBodyContext(), this.getMessageLevel());
    }

    /**
     * Protected hooks, one per level, so a subclass can change formatting for a level without
     * replacing the Config's formatter.
     */
    protected String formatInfo(String message) {
        return this.getMessageFormatter().formatInfo(message);
    }

    protected String formatDebug(String message) {
        return this.getMessageFormatter().formatDebug(message);
    }

    protected String formatWarning(String message) {
        return this.getMessageFormatter().formatWarning(message);
    }

    protected String formatError(String message) {
        return this.getMessageFormatter().formatError(message);
    }

    protected String formatFatal(String message) {
        return this.getMessageFormatter().formatFatal(message);
    }

    protected String formatAudit(String message) {
        return this.getMessageFormatter().formatAudit(message);
    }

    protected String formatTransaction(String message) {
        return this.getMessageFormatter().formatTransaction(message);
    }

    public LoggerFacade.Config getConfig() {
        return this.config;
    }

    /**
     * Swapping the Config takes effect on the next log call, since every getter below reads
     * through it.
     */
    public void setConfig(LoggerFacade.Config config) {
        if(config == null) {
            throw new NullPointerException("Null config.");
        } else {
            this.config = config;
        }
    }

    /**
     * Never null, because Config.setLogger rejects null.
     */
    public LoggerI getLogger() {
        return this.getConfig().getLogger();
    }

    /**
     * Never null, because Config starts with the default formatter and its setter rejects null.
     */
    public LoggerFacade.MessageFormatter getMessageFormatter() {
        return this.getConfig().getMessageFormatter();
    }

    public String getBodyContext() {
        return this.getConfig().getBodyContext();
    }

    public int getMessageLevel() {
        return this.getConfig().getMessageLevel();
    }

    /**
     * Called exactly once per logging call, so each message gets its own header object.
     */
    public interface HeaderFactory {

        HeaderVO create();
    }

    /**
     * One method per log level; each implementation returns the text to log, and chains rely on
     * that result being fed to the next formatter.
     */
    public interface MessageFormatter {

        String formatInfo(String message);

        String formatDebug(String message);

        String formatWarning(String message);

        String formatError(String message);

        String formatFatal(String message);

        String formatAudit(String message);

        String formatTransaction(String message);
    }
}
