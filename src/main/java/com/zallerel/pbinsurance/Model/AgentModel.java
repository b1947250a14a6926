/*
 * Holds one agent's id, name, mobile number, email and a flag as strings. The fields are public as
 * well as having getters and setters, so code may read or change them either way with no checks,
 * and the class is not Serializable.
 */
package com.zallerel.pbinsurance.Model;

public class AgentModel {
    public String AgentEmail;
    public String AgentId;
    public String AgentMobileNumber;
    public String AgentName;
    public String Flag;

    public String getAgentId() {
        return this.AgentId;
    }

    public void setAgentId(String agentId) {
        this.AgentId = agentId;
    }

    public String getAgentName() {
        return this.AgentName;
    }

    public void setAgentName(String agentName) {
        this.AgentName = agentName;
    }

    public String getAgentMobileNumber() {
        return this.AgentMobileNumber;
    }

    public void setAgentMobileNumber(String agentMobileNumber) {
        this.AgentMobileNumber = agentMobileNumber;
    }

    public String getAgentEmail() {
        return this.AgentEmail;
    }

    public void setAgentEmail(String agentEmail) {
        this.AgentEmail = agentEmail;
    }

    public String getFlag() {
        return this.Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public AgentModel() {
    }

    /**
     * Arguments go AgentId, AgentName, AgentMobileNumber, AgentEmail, Flag; all are strings, so an
     * out-of-order call compiles.
     */
    public AgentModel(String AgentId, String AgentName, String AgentMobileNumber, String AgentEmail, String Flag) {
        this.AgentId = AgentId;
        this.AgentName = AgentName;
        this.AgentMobileNumber = AgentMobileNumber;
        this.AgentEmail = AgentEmail;
        this.Flag = Flag;
    }
}
