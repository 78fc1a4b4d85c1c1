/*
 * Holds one streamed answer chunk: output carries the answer text, the thinking text, a finish
 * reason and a session id, and for workflow apps a nested workflowMessage.message.content. The
 * bean getters and setters let the JSON parser fill the nested objects, and the underscored names
 * mirror the stream's keys.
 */
package com.fenmevik.chinabluenews.ai;

/**
 * One "data:" line of a DashScope app completion stream (parsed with fastjson).
 */
public class AliAIAnswerData {
    /**
     * Null when a line has no output object, so readers must check it before reading any text.
     */
    private Output output;

    public Output getOutput() {
        return output;
    }

    public void setOutput(Output output) {
        this.output = output;
    }

    /**
     * Any field whose key is absent from the line stays null rather than empty.
     */
    public static class Output {
        private String text;
        private String thoughtText;
        private String finish_reason;
        private String session_id;
        /**
         * Reading the workflow content means three hops (workflowMessage, message, content), each
         * of which can be null when the line lacks it.
         */
        private WorkflowMessage workflowMessage;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getThoughtText() {
            return thoughtText;
        }

        public void setThoughtText(String thoughtText) {
            this.thoughtText = thoughtText;
        }

        public String getFinish_reason() {
            return finish_reason;
        }

        public void setFinish_reason(String finish_reason) {
            this.finish_reason = finish_reason;
        }

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public WorkflowMessage getWorkflowMessage() {
            return workflowMessage;
        }

        public void setWorkflowMessage(WorkflowMessage workflowMessage) {
            this.workflowMessage = workflowMessage;
        }
    }

    /**
     * Only a wrapper so the JSON nesting workflowMessage.message maps to objects.
     */
    public static class WorkflowMessage {
        private Message message;

        public Message getMessage() {
            return message;
        }

        public void setMessage(Message message) {
            this.message = message;
        }
    }

    public static class Message {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
